/*
 * Installs itself as the default uncaught-exception handler and, for any uncaught throwable, shows
 * a toast if the crashing thread has a Looper, saves the stack trace with the SDK level and device
 * model as an AppCrashLog through MyApplication's database, then kills the process. Logs saved
 * here are what MyApplication.sendBugReport later uploads.
 */
package com.lorvarel.content.common;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.lorvarel.content.bean.app.AppCrashLog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    private Context mContext;

    /**
     * 注册为默认的未捕获异常处理器
     * @param mContext 全局context,比如MyApplication.this
     */
    public void init(Context mContext)
    {
        // Replaces any previously installed default handler, which is neither kept nor called.
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.mContext = mContext;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        System.out.println(throwable.toString());
        // A Toast needs a Looper on the calling thread, so crashes on threads without one skip it.
        if (Looper.myLooper() != null) {
            Toast.makeText(mContext, "程序出现错误，正在退出", Toast.LENGTH_SHORT).show();
        }
        //保存至本地
        StringWriter sw=new StringWriter();
        PrintWriter pw=new PrintWriter(sw);
        throwable.printStackTrace(pw);
        AppCrashLog mLog = new AppCrashLog();
        mLog.setLog(sw.toString());
        mLog.setAndroidVersion(""+Build.VERSION.SDK_INT);
        mLog.setDeviceName(Build.MODEL);
        // The log is dropped when MyApplication or its database is not ready yet, for example
        // before initDataBase has run.
        if(MyApplication.getInstance() != null && MyApplication.getInstance().getDataBaseDao() != null){
            MyApplication.getInstance().getDataBaseDao().insert(mLog);
        }
        //退出
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
