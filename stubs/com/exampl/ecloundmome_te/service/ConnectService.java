package com.exampl.ecloundmome_te.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.lorvarel.aidl.IMessageCallBack;
import com.lorvarel.aidl.ITeacherService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.StubSettings;

/**
 * Stand-in for the host app's ConnectService (component com.zilunwangluo.ziyun /
 * com.exampl.ecloundmome_te.service.ConnectService), which the client binds over ITeacherService for its E key
 * (backend.StubSettings.eKey(), shared with the back-end stand-in), the host and plugin version numbers
 * (StubSettings.hostVersion/pluginVersion), alarms and push messages. Alarms go to AlarmManager and come back as a
 * broadcast to this service, which hands the alarm bundle with "key_type" "alarm" to every registered
 * IMessageCallBack; deliverPush does the same for a push message.
 */
public class ConnectService extends Service {
    static final String ACTION_ALARM = "com.exampl.ecloundmome_te.service.ALARM";
    private static final String EXTRA_ALARM = "alarm";

    private static ConnectService sRunning;

    private final Map<IBinder, String> mClients = new HashMap<>();
    private final RemoteCallbackList<IMessageCallBack> mCallBacks = new RemoteCallbackList<>();
    /** Scheduled alarms by "uid/id/code". */
    private final Map<String, PendingIntent> mAlarms = new HashMap<>();
    private final List<String> mUpdatePkgs = new ArrayList<>();
    private volatile String mPushAlias;
    private int mRequestCode;

    private final BroadcastReceiver mAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle alarm = intent.getBundleExtra(EXTRA_ALARM);
            if (alarm == null) {
                return;
            }
            synchronized (mAlarms) {
                mAlarms.remove(key(alarm));
            }
            alarm.putString("key_type", "alarm");
            deliver(alarm);
        }
    };

    private final ITeacherService.Stub mBinder = new ITeacherService.Stub() {
        @Override
        public void bindClient(IBinder client, String packageName) {
            synchronized (mClients) {
                mClients.put(client, packageName);
            }
        }

        @Override
        public void unBindClient(IBinder client, String packageName) {
            synchronized (mClients) {
                mClients.remove(client);
            }
        }

        @Override
        public void registerCallBack(IMessageCallBack callBack) {
            if (callBack != null) {
                mCallBacks.register(callBack);
            }
        }

        @Override
        public void unRegisterCallBack(IMessageCallBack callBack) {
            if (callBack != null) {
                mCallBacks.unregister(callBack);
            }
        }

        @Override
        public String getEKey(String packageName) {
            return StubSettings.eKey();
        }

        @Override
        public int getVersion() {
            return StubSettings.hostVersion();
        }

        @Override
        public int getPluginVersion(String packageName) {
            return StubSettings.pluginVersion();
        }

        @Override
        public void addUpdatePkg(String path) {
            synchronized (mUpdatePkgs) {
                mUpdatePkgs.add(path);
            }
        }

        @Override
        public void addAlarm(Bundle alarm) {
            scheduleAlarm(alarm);
        }

        @Override
        public void cancelAlarm(Bundle alarm) {
            cancelAlarms(alarm);
        }

        @Override
        public void setPushAlias(String alias) {
            mPushAlias = alias;
        }
    };

    /** The service that runs now, or null. */
    public static ConnectService running() {
        return sRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_ALARM);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mAlarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mAlarmReceiver, filter);
        }
        sRunning = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        synchronized (mAlarms) {
            for (PendingIntent operation : mAlarms.values()) {
                alarmManager().cancel(operation);
            }
            mAlarms.clear();
        }
        unregisterReceiver(mAlarmReceiver);
        mCallBacks.kill();
        if (sRunning == this) {
            sRunning = null;
        }
        super.onDestroy();
    }

    /**
     * Delivers a push message as the host's push receivers do: type "jpush", "xiaomi" or "huawei", action such as
     * "key_click" or "setToken", the push type number and the message text. Returns how many callbacks handled it.
     */
    public int deliverPush(String type, String action, int pushType, String data) {
        Bundle message = new Bundle();
        message.putString("key_type", type);
        message.putString("key_action", action);
        message.putInt("key_pushType", pushType);
        message.putString("key_data", data);
        return deliver(message);
    }

    /** The client packages bound now, by their token binder. */
    public Map<IBinder, String> getClients() {
        synchronized (mClients) {
            return new HashMap<>(mClients);
        }
    }

    public String getPushAlias() {
        return mPushAlias;
    }

    /** The downloaded packages handed over with addUpdatePkg, oldest first. */
    public List<String> getUpdatePkgs() {
        synchronized (mUpdatePkgs) {
            return new ArrayList<>(mUpdatePkgs);
        }
    }

    private int deliver(Bundle message) {
        int handled = 0;
        synchronized (mCallBacks) {
            int count = mCallBacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    try {
                        if (mCallBacks.getBroadcastItem(i).messageArrived(new Bundle(message))) {
                            handled++;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                mCallBacks.finishBroadcast();
            }
        }
        return handled;
    }

    /** A second alarm with the same uid, id and code replaces the first. */
    private void scheduleAlarm(Bundle alarm) {
        Intent intent = new Intent(ACTION_ALARM).setPackage(getPackageName()).putExtra(EXTRA_ALARM, new Bundle(alarm));
        synchronized (mAlarms) {
            PendingIntent old = mAlarms.remove(key(alarm));
            if (old != null) {
                alarmManager().cancel(old);
            }
            PendingIntent operation = PendingIntent.getBroadcast(this, ++mRequestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mAlarms.put(key(alarm), operation);
            alarmManager().set(AlarmManager.RTC_WAKEUP, alarm.getLong("time"), operation);
        }
    }

    /** Cancels every alarm of the bundle's uid and id, whatever its code. */
    private void cancelAlarms(Bundle alarm) {
        String prefix = alarm.getString("uid") + "/" + alarm.getString("id") + "/";
        synchronized (mAlarms) {
            Iterator<Map.Entry<String, PendingIntent>> it = mAlarms.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, PendingIntent> entry = it.next();
                if (entry.getKey().startsWith(prefix)) {
                    alarmManager().cancel(entry.getValue());
                    it.remove();
                }
            }
        }
    }

    private static String key(Bundle alarm) {
        return alarm.getString("uid") + "/" + alarm.getString("id") + "/" + alarm.getInt("code");
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }
}
