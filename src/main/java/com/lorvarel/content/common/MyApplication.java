/*
 * Process-wide setup and shared state, run once in onCreate for the first instance: it starts the
 * HTTP queue, installs the crash handler, keeps HttpConstants.isNetworkAvailable current,
 * configures Fresco, and registers a callback with ITeacherHelper for remote messages. Activities
 * are tracked in mList through pushActivity and popActivity, and ITeacherHelper.unBindService is
 * called once that list becomes empty. Menu titles map to Activity classes through
 * getActivityById. Static helpers send HttpRepository requests and react in Updatable callbacks:
 * update checks host and plugin versions, sendBugReport uploads stored crash logs, and setHwToken
 * uploads a token once the teacher's phone is known. initDataBase must run before getDataBaseDao
 * or sendBugReport can reach the database.
 */
package com.lorvarel.content.common;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.agera.Receiver;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.youth.xframe.XFrame;
import com.lorvarel.aidl.IMessageCallBack;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.app.ApkInfo;
import com.lorvarel.content.bean.app.AppCrashLog;
import com.lorvarel.content.bean.app.Version;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.aidl.IMessageProcessHelper;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.content.common.database.CipherDataBase;
import com.lorvarel.content.services.DownLoadAPKService;
import com.lorvarel.content.ui.attendance.ClassAttendanceActivity;
import com.lorvarel.content.ui.classes.ClassBehaviorActivity;
import com.lorvarel.content.ui.classes.MoralListActivity;
import com.lorvarel.content.ui.contact.ContactsActivity;
import com.lorvarel.content.ui.inspection.check.CheckInSchoolActivity;
import com.lorvarel.content.ui.inspection.check.MoralCheckActivity;
import com.lorvarel.content.ui.inspection.check.SchoolOutDorListActivity;
import com.lorvarel.content.ui.inspection.examination.MedicallyAboutActivity;
import com.lorvarel.content.ui.inspection.examination.MedicallyActivity;
import com.lorvarel.content.ui.inspection.safe.SafeActivity;
import com.lorvarel.content.ui.lesson.LessonActivity;
import com.lorvarel.content.ui.notice.NoticeListActivity;
import com.lorvarel.content.ui.student.leave.OutDorActivity;
import com.lorvarel.content.ui.student.leave.StudentLeaveListActivity;
import com.lorvarel.content.ui.student.list.ListStudentActivity;
import com.lorvarel.content.ui.teaching.courseware.CourseWareActivity;
import com.lorvarel.content.ui.teaching.homework.HomeworkCheckActivity;
import com.lorvarel.content.ui.teaching.lecture.LectureActivity;
import com.lorvarel.content.ui.teaching.preparation.PreparationCheckActivity;
import com.lorvarel.content.ui.teaching.section.SectionActiveActivity;
import com.lorvarel.content.ui.work.EventActivity;
import com.lorvarel.content.ui.work.ProcessEventActivity;
import com.lorvarel.content.ui.work.car.UseCarActivity;
import com.lorvarel.content.ui.work.expense.ExpenseActivity;
import com.lorvarel.content.ui.work.leave.LeaveActivity;
import com.lorvarel.content.ui.work.repair.RepairActivity;
import com.lorvarel.content.ui.work.room.UseRoomActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpQueue;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.TimeZone;

public class MyApplication extends Application {

    /**
     * Maps menu titles to the Activity class each opens, and several titles share one class. It is
     * built only by putClass during the first onCreate, so lookups return null before that.
     */
    private static Map<String, Class> mClassMap;

    /** 全局上下文  */
    private Context mContext;

    /** 当前打开的Activity栈，栈顶为最后加入的Activity */
    public List<BasicActivity> mList;

    public static String mDeviceId;

    public static String os;

    /**
     * Holds the first non-empty token given to setHwToken, and once it is set, later tokens are
     * ignored.
     */
    private String hwToken;

    /**
     * Stays null until initDataBase runs, and the crash handler and sendBugReport both read it.
     */
    private CipherDataBase mDataBaseDao;

    /* 服务器返回的宿主版本信息 */
    public static Version mVersion;

    /**
     * The first application object, which also serves as the guard that keeps the one-time setup
     * in onCreate from running twice.
     */
    private static MyApplication mInstance;

    /**
     * Starts as an empty Teacher and is replaced through setTeacher, and the waiting thread in
     * setHwToken polls it.
     */
    private static Teacher mTeacher = new Teacher();

    private ITeacherHelper mHelper;

    @Override
    public void onCreate(){
        super.onCreate();
        mContext  = this;
        XFrame.initXLog().setDebug(true);
        // The list is replaced only when StringUtils reports it empty, so a list that already
        // holds activities is kept.
        if(StringUtils.isEmpty(mList)){
            mList = new ArrayList<>();
        }

        // This runs outside the mInstance guard, so every onCreate call initialises the queue, not
        // only the first.
        HttpQueue.init(mContext,"https://app.example/api");

        if(mInstance == null){
            mInstance = this;
            putClass();
            setCrash();

            // Above SDK 24 a NetworkCallback is used, otherwise the CONNECTIVITY_ACTION broadcast
            // is used, and both paths write the same shared flag.
            if (Build.VERSION.SDK_INT > 24) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest mRequest = new NetworkRequest.Builder() // 不限制条件的网络请求，监听所有网络
                        .build();
                // Callbacks arrive separately for each network, so the shared flag is true while
                // at least one network reported as available has not been lost.
                cm.registerNetworkCallback(mRequest, new ConnectivityManager.NetworkCallback() {
                    private final Set<Network> mNetworks = new HashSet<>();
                    @Override
                    public void onAvailable(Network network) {
                        // 网络可用的回调
                        super.onAvailable(network);
                        System.out.println("====网络连接可用状态=====");
                        mNetworks.add(network);
                        HttpConstants.isNetworkAvailable = true;
                    }

                    @Override
                    public void onLost(Network network) {
                        // 网络丢失的回调
                        super.onLost(network);
                        System.out.println("====网络连接不可用状态=====");
                        mNetworks.remove(network);
                        // For example, with Wi-Fi and cellular both available, losing Wi-Fi leaves
                        // cellular in the set, so the flag stays true, and losing cellular next
                        // empties the set, so the flag becomes false.
                        HttpConstants.isNetworkAvailable = !mNetworks.isEmpty();
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        // 网络连接的能力或其他属性发生变化时调用
                        super.onCapabilitiesChanged(network, networkCapabilities);
                    }
                });
            } else {
                IntentFilter mFilter = new IntentFilter();
                // 添加接收网络连接状态改变的Action
                mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // 注册广播
                registerReceiver(mReceiver, mFilter);
            }

            // Changes the default zone for the whole process, so every date formatted or parsed
            // afterwards without an explicit zone uses it.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));

            ImagePipelineConfig mPipelineConfig = ImagePipelineConfig.newBuilder(this)
                    // 开启该功能，加载大图时能够有效防止OOM的发生
                    .setDownsampleEnabled(true)
                    .build();
            Fresco.initialize(this,mPipelineConfig);

            // Each incoming Bundle is handed to IMessageProcessHelper with the application
            // context, and true is returned to the caller; Stub methods run on a binder thread,
            // not the main thread.
            ITeacherHelper.init(mContext, new IMessageCallBack.Stub() {
                @Override
                public boolean messageArrived(Bundle bundle) throws RemoteException {
                    System.out.println("===接收到远程消息,待处理===");
                    IMessageProcessHelper.process(getApplicationContext(),bundle);
                    return true;
                }
            });
        }
    }

    /**
     * Used only below SDK 25, and it reads a single NetworkInfo from the "networkInfo" extra
     * rather than tracking several networks.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("====接收到网络连接广播=====");
            NetworkInfo ni = intent.getParcelableExtra("networkInfo");
            String mAction = intent.getAction();
            // An intent without that extra or with another action leaves the flag unchanged.
            if(ni != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(mAction)){
                if(ni.isConnected()){
                    // 网络可用
                    System.out.println("====网络连接可用状态=====");
                    HttpConstants.isNetworkAvailable = true;
                } else {
                    System.out.println("====网络连接不可用状态=====");
                    HttpConstants.isNetworkAvailable = false;
                }
            }
        }
    };

    /**
     * Keys must match the titles passed to getActivityById exactly, and a repeated key would
     * overwrite the earlier class.
     */
    private void putClass(){
        mClassMap = new HashMap<>();
        mClassMap.put("考勤", ClassAttendanceActivity.class);
        mClassMap.put("班级德育", ClassBehaviorActivity.class);
        mClassMap.put("德育通报", ClassBehaviorActivity.class);
        mClassMap.put("班级学生德育", MoralListActivity.class);

        mClassMap.put("通讯录", ContactsActivity.class);
        mClassMap.put("进校检查", CheckInSchoolActivity.class);
        mClassMap.put("学生德育", MoralCheckActivity.class);
        mClassMap.put("教师德育", MoralCheckActivity.class);
        mClassMap.put("班级检查", MoralCheckActivity.class);
        mClassMap.put("出门条",   SchoolOutDorListActivity.class);
        mClassMap.put("晨检报告", MedicallyAboutActivity.class);
        mClassMap.put("晨检",     MedicallyActivity.class);
        mClassMap.put("消防巡检", SafeActivity.class);
        mClassMap.put("安防巡检", SafeActivity.class);
        mClassMap.put("课表", LessonActivity.class);
        mClassMap.put("班级通知", NoticeListActivity.class);
        mClassMap.put("学生列表", ListStudentActivity.class);
        mClassMap.put("班级出门条", OutDorActivity.class);
        mClassMap.put("学生请假", StudentLeaveListActivity.class);
        mClassMap.put("课件", CourseWareActivity.class);
        mClassMap.put("作业检查", HomeworkCheckActivity.class);
        mClassMap.put("听课", LectureActivity.class);
        mClassMap.put("备课检查", PreparationCheckActivity.class);
        mClassMap.put("教研活动",SectionActiveActivity.class);
        mClassMap.put("维修", RepairActivity.class);
        mClassMap.put("请假", LeaveActivity.class);
        mClassMap.put("已发起", EventActivity.class);
        mClassMap.put("审批", ProcessEventActivity.class);
        mClassMap.put("用车", UseCarActivity.class);
        mClassMap.put("教室使用", UseRoomActivity.class);
        mClassMap.put("报销", ExpenseActivity.class);
    }

    /**
     * Returns null until initDataBase has been called.
     */
    public CipherDataBase getDataBaseDao() {
        return mDataBaseDao;
    }

    public static MyApplication getInstance(){
        return  mInstance;
    }

    /**
     * Uses the context stored in onCreate, so it has to be called after the application is
     * created.
     */
    public void initDataBase(){
        mDataBaseDao = CipherDataBase.getInstance(mContext);
    }

    public List<BasicActivity> getList(){
        return mList;
    }

    /**
     * There is no duplicate check, so an activity pushed twice appears twice, and List.remove in
     * popActivity drops only one of the two entries.
     */
    public void pushActivity(BasicActivity object){
        mList.add(object);
    }

    public void popActivity(BasicActivity object){
        mList.remove(object);
        // When the last tracked activity is removed, the remote helper is unbound.
        if(StringUtils.size(mList) <= 0){
            ITeacherHelper.getInstance().unBindService(mContext);
        }
    }

    /**
     * The most recently pushed activity is at the end of the list, and null is returned when
     * nothing is tracked.
     */
    public BasicActivity getTopActivity(){
        if(!StringUtils.isEmpty(mList)){
            return mList.get(mList.size() - 1);
        }
        return null;
    }

    @Nullable
    public Class getActivityById(@NonNull String id){
        // Returns null both before putClass has run and for a title with no entry.
        if(mClassMap != null && mClassMap.containsKey(id)){
            return mClassMap.get(id);
        }
        return null;
    }

    /**
     * Finishes every tracked activity, empties the list and unbinds the remote helper, which is
     * the same end state as popping the last activity.
     */
    public void clearActivity(){
        // 这里等于最后再 finish
        for(BasicActivity mActivity : mList){
            mActivity.finish();
        }
        mList.clear();
        ITeacherHelper.getInstance().unBindService(mContext);
    }

    /**
     * Every tracked activity except the given one (compared with equals) is finished, and the list
     * is left holding only that activity, so the helper stays bound.
     */
    public void clearActivity(BasicActivity mActivity){
        // 这里等于最后再 finish
        for(BasicActivity point : mList){
            if(!point.equals(mActivity)){
                point.finish();
            }
        }
        mList.clear();
        mList.add(mActivity);
    }

    /**
     * Never returns null, because after setTeacher(null) a fresh empty Teacher is created here.
     */
    public static Teacher getTeacher(){
        if(mTeacher == null){
            mTeacher = new Teacher();
        }
        return mTeacher;
    }

    public void setHwToken(String mHwToken){
        // The upload starts only if no token is stored yet and the new one is non-empty.
        if(StringUtils.isEmpty(hwToken) && !StringUtils.isEmpty(mHwToken)){
            this.hwToken = mHwToken;
            final RequestParams mParams = new RequestParams();
            mParams.put("token",hwToken);
            // When a response arrives, an absent result is only logged, success detaches this
            // Updatable, and failure sends the same request again, so the upload repeats until one
            // attempt succeeds.
            final HttpRepository mRepository = new HttpRepository(-1,String.class);
            mRepository.addUpdatable(new Updatable() {
                @Override
                public void update() {
                    Result<Object> mResult = mRepository.get();
                    if(mResult.isAbsent()){
                        System.out.println("absent");
                    } else if(mResult.succeeded()){
                        mRepository.removeUpdatable(this);
                        System.out.println("上传成功");
                    } else {
                        mRepository.setParams("UpdateTeacherTokenService", "1.0", mParams);
                    }
                }
            });
            // Without a teacher phone, a background thread checks every 5 seconds until setTeacher
            // supplies a Teacher with a phone, then sends the request; an interrupt is printed and
            // the loop continues.
            if(mTeacher == null || StringUtils.isEmpty(mTeacher.getPhone())){
                // 等待教师信息就绪后再上传
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while(mTeacher == null || StringUtils.isEmpty(mTeacher.getPhone())){
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException mE) {
                                mE.printStackTrace();
                            }
                        }
                        mRepository.setParams("UpdateTeacherTokenService", "1.0", mParams);
                    }
                }).start();
            }else {
                mRepository.setParams("UpdateTeacherTokenService", "1.0", mParams);
            }
        }
    }

    /**
     * Sends two independent requests, one for the host Version and one for the plugin ApkInfo
     * list, and starts DownLoadAPKService for anything the server reports as newer.
     */
    public static void update(){
        final HttpRepository mRepository = new HttpRepository(0,Version.class);
        final HttpRepository mPluginRepository = new HttpRepository(1,ApkInfo.class);
        mRepository.addUpdatable(new Updatable() {
            @Override
            public void update() {
                System.out.println("==获取到宿主udpate==");
                // The Updatable is detached after the first non-absent result, whether it
                // succeeded or failed, so a failed check is not retried here.
                if(!mRepository.get().isAbsent()){
                    mRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                        @Override
                        public void accept(@NonNull Object value) {
                            System.out.println("==获取到宿主版本==");
                            mVersion = (Version) value;
                            try {
                                // The server version is compared with the version the remote
                                // service reports, not with a value held in this process.
                                compareVersion(mVersion,ITeacherHelper.getInstance().getService().getVersion());

                            } catch (RemoteException mE) {
                                mE.printStackTrace();
                            }
                        }
                    });
                    mRepository.removeUpdatable(this);
                }
            }
        });

        final RequestParams mParams = new RequestParams();
        mParams.put("os","android");
        mRepository.setParams("AppVersionUpdateService", "1.0", mParams);

        mPluginRepository.addUpdatable(new Updatable() {
            @Override
            public void update() {
                System.out.println("==获取到插件udpate==");
                if(!mPluginRepository.get().isAbsent()){
                    mPluginRepository.get().ifSucceededSendTo(new Receiver<Object>() {
                        @Override
                        public void accept(@NonNull Object value) {
                            System.out.println("==获取到插件版本==");
                            List<ApkInfo> mInfoList = (List<ApkInfo>) value;
                            if(!StringUtils.isEmpty(mInfoList)){
                                for(ApkInfo info : mInfoList){
                                    // An entry whose package name is this app's own is checked
                                    // against the fixed host code, and every other entry is
                                    // checked against the remote service's version for that
                                    // package.
                                    if(StringUtils.equals(info.getPackageName(),getInstance().getPackageName())){
                                        compareVersion(info);
                                    } else{
                                        // The try sits inside the loop, so a failure for one
                                        // plugin skips only that entry and the rest are still
                                        // checked.
                                        try {
                                            compareVersion(info,ITeacherHelper.getInstance().getService().getPluginVersion(info.getPackageName()));
                                        } catch (Exception mE) {
                                            mE.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    });
                    mPluginRepository.removeUpdatable(this);
                }
            }
        });

        final RequestParams params = new RequestParams();
        params.put("os","android");
        params.put("type","插件");
        mPluginRepository.setParams("AppVersionUpdateService", "1.0", params);
    }

    /**
     * Uploads each stored crash log and deletes a log from the database once its upload succeeds,
     * pairing each response with the oldest remaining queued time, which assumes responses arrive
     * in the order the requests were set.
     */
    public static void sendBugReport(){
        final HttpRepository mBugRepository = new HttpRepository(-1,String.class);
        // Synchronized because the background thread fills it while update reads and removes from
        // it.
        final List<String> mStringList = Collections.synchronizedList(new ArrayList<String>());
        mBugRepository.addUpdatable(new Updatable() {
            @Override
            public void update() {
                if(!mBugRepository.get().isAbsent()){
                    if(StringUtils.isNotEmpty(mStringList)){
                        if(mBugRepository.get().succeeded()){
                            // For example, with logs at times A and B queued, a successful first
                            // response deletes the log for A, and a failed one only drops A from
                            // the queue and keeps its row.
                            getInstance().getDataBaseDao().deleteLog(mStringList.remove(0));
                        }else {
                            mStringList.remove(0);
                        }

                        if(StringUtils.isEmpty(mStringList)){
                            mBugRepository.removeUpdatable(this);
                        }
                    }else {
                        mBugRepository.removeUpdatable(this);
                    }
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the field directly, so initDataBase must already have run.
                List<AppCrashLog> mList = getInstance().mDataBaseDao.selectCrashLog();
                if(mList != null){
                    for(AppCrashLog log : mList){
                        // All times are queued before any request is sent, so a response cannot
                        // arrive to an empty queue while later logs are still being added.
                        mStringList.add(""+log.getTime());
                    }
                    // 發送Crash到服務器
                    for(AppCrashLog log : mList){
                        RequestParams mParams = new RequestParams();
                        mParams.put("sysVersionNum",log.getAndroidVersion());
                        mParams.put("deviceName",log.getDeviceName());
                        mParams.put("log",log.getLog());
                        mParams.put("appVersion","3.1.4");
                        mBugRepository.setParams("CrashLogService", "1.0", mParams);
                    }
                }
            }
        }).start();
    }

    /**
     * Used for the plugin-list entry that matches this app's own package name.
     */
    private static void compareVersion(Version mVersion) {
        // 宿主自身的版本号
        compareVersion(mVersion,541);
    }

    private static void compareVersion(Version mVersion,int versionCode) {
        // A download starts only when the server number is strictly greater: local 541 against
        // server 542 starts the service, while 541 against 541 does nothing, and a null Version is
        // ignored.
        if(mVersion != null && versionCode < mVersion.getVersionNum()){
            Intent mIntent = new Intent(getInstance(), DownLoadAPKService.class);
            mIntent.putExtra("version",mVersion);
            getInstance().startService(mIntent);
        }
    }

    /**
     * Also releases the waiting thread in setHwToken at its next 5-second check, once the Teacher
     * has a phone.
     */
    public static void setTeacher(Teacher mTeacher) {
        MyApplication.mTeacher = mTeacher;
    }

    /**
     * Installs MyCrashHandler as the process-wide default handler with the application context.
     */
    private void setCrash(){
        MyCrashHandler mHandler = new MyCrashHandler();
        mHandler.init(mContext);
    }
}
