/*
 * Runs as an intent service that takes a Version from the "version" extra, downloads its package
 * into CACHE_PATH unless a copy with the same MD5 is already there, and then installs it or, for
 * ApkInfo versions, hands its path to the remote helper with addUpdatePkg. The download runs on
 * the service's worker thread. Every Toast, and the hand-off after a fresh download, is posted to
 * mHandler, which runs on the main looper.
 */
package com.lorvarel.content.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.lorvarel.content.bean.app.ApkInfo;
import com.lorvarel.content.bean.app.Version;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.utils.file.APKUtils;
import com.lorvarel.utils.file.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import static com.lorvarel.content.common.Constants.CACHE_PATH;

@SuppressLint("HandlerLeak")
public class DownLoadAPKService extends IntentService {

    public DownLoadAPKService() {
        super("DownLoadAPKService");
        // With redelivery on, the system restarts the service with the same intent if the process
        // dies before onHandleIntent returns, so an interrupted download is tried again.
        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without a "version" extra are ignored without any message.
        if (intent != null){
            Version mVersion = intent.getParcelableExtra("version");
            if (mVersion != null) downloadAPK(mVersion);
        }
    }

    private void downloadAPK(Version mVersion) {
        try {
            String fileName;
            // The two kinds of version are cached under separate fixed names, so the MD5 check
            // below can find an earlier download of the same kind.
            if (mVersion instanceof ApkInfo)
                fileName = "content.apk";
            else
                fileName = "obletra_edu.apk";
            // A cached file whose MD5 matches skips the network: ApkInfo packages go straight to
            // the helper, and anything else is installed.
            if (FileUtils.isExistsFile(CACHE_PATH + fileName, mVersion.getFileMd5())) {
                if (mVersion instanceof ApkInfo){
                    try {
                        // This call runs on the worker thread. A failure is only logged, and the
                        // method returns without a Toast.
                        ITeacherHelper.getInstance().getService().addUpdatePkg(CACHE_PATH + fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                APKUtils.install(this, CACHE_PATH + fileName);
                return;
            }
            URL url = new URL(mVersion.getUrl());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // A status of 400 or above ends the download before any body is read.
            if (conn.getResponseCode() >= 400) {//链接失败
                conn.disconnect();
                showToast("连接超时");
                return;
            }

            // The length is -1 when the server sends none, and it is passed to saveFile unchanged.
            int length = conn.getContentLength();

            InputStream is = conn.getInputStream();
            int result;
            try {
                result = FileUtils.saveFile(mHandler, CACHE_PATH, fileName, is, length, mVersion.getFileMd5());
            } finally {
                is.close();
                conn.disconnect();
            }
            // The saveFile codes handled here are 1 for saved and verified, -1 for an MD5 mismatch
            // and 0 for a save error. Any other value falls through to the generic download error.
            if (result == 1) {
                if (mVersion instanceof ApkInfo){
                    // After a fresh download, the ApkInfo hand-off is posted to the main thread as
                    // message 100 rather than called here.
                    mHandler.sendEmptyMessage(100);
                    return;
                }
                // Any non-zero install result is reported as a signature mismatch.
                if (APKUtils.install(this, CACHE_PATH + fileName) != 0){
                    showToast("文件签名不一致");
                }
                return;
            } else if (result == -1) {
                showToast("文件MD5验签失败");
                return;
            } else if (result == 0){
                showToast("文件保存出错");
                return;
            }
        } catch (MalformedURLException me) {
            me.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        // Reached after a caught MalformedURLException or IOException, or after a saveFile result
        // other than 1, -1 or 0.
        showToast("文件下载出错");
    }

    /**
     * Callable from any thread: the text travels in a Bundle under "text" with what = -1, and the
     * Toast appears when the main looper handles the message.
     */
    public void showToast(String msg) {
        Message message = new Message();
        message.what = -1;
        Bundle bundle = new Bundle();
        bundle.putString("text", msg);
        message.setData(bundle);
        mHandler.sendMessage(message);
        mHandler.sendEmptyMessage(0);
    }



    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle != null){
                switch (msg.what){
                    case -1://在主线程显示Toast
                        Toast.makeText(DownLoadAPKService.this, bundle.getString("text") == null ? "" : bundle.getString("text"), Toast.LENGTH_SHORT).show();
                        break;
                    case 100://通知主进程插入补丁路径
                        // The patch path is passed on only when the helper reports a connection.
                        // Otherwise message 100 has no effect.
                        if (ITeacherHelper.getInstance().isConnected()){
                            try {
                                ITeacherHelper.getInstance().getService().addUpdatePkg(Constants.CACHE_PATH + "content.apk");
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    };
}
