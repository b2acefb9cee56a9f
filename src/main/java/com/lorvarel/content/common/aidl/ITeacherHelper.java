/*
 * Holds one process-wide binding to a remote ITeacherService and exposes it as a singleton. init
 * creates the instance once, and creating it starts bindService. When the connection arrives, the
 * callback registers this client and the message callback, copies the service key into
 * HttpConstants.E_KEY and initialises the application database. waitForConnected blocks until that
 * connection attempt finishes, whether or not it succeeded, so callers run init, then wait, then
 * use getService. getInstance returns null until init has run.
 */
package com.lorvarel.content.common.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.agera.BaseObservable;
import com.lorvarel.aidl.IMessageCallBack;
import com.lorvarel.aidl.ITeacherService;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.http.HttpConstants;

public class ITeacherHelper extends BaseObservable {
    private static ITeacherHelper mInstance;
    /**
     * mWaitLock guards mConnectDone, which is set true after each connection attempt and cleared
     * on disconnect.
     */
    private Object mWaitLock = new Object();
    private ITeacherService mService;
    private Binder mBinder;
    private ServiceConnection mConnection;
    private boolean mConnectDone;

    private ITeacherHelper(final Context mContext, final IMessageCallBack mCallBack) {
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    mService = ITeacherService.Stub.asInterface(service);
                    // A fresh Binder is kept in mBinder so the same token can be handed to
                    // unBindClient on disconnect.
                    mService.bindClient(mBinder = new Binder(), "com.lorvarel.content");
                    mService.registerCallBack(mCallBack);
                    HttpConstants.E_KEY = mService.getEKey(mContext.getPackageName());
                    MyApplication.getInstance().initDataBase();
                } catch (RemoteException mE) {
                    mE.printStackTrace();
                } catch (Exception mE) {
                    mE.printStackTrace();
                } finally {
                    // Because this runs in finally, waiting threads are released even when a
                    // remote call throws; mService may then be set while E_KEY or the database was
                    // not initialised.
                    synchronized (mWaitLock) {
                        mConnectDone = true;
                        mWaitLock.notifyAll();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                try {
                    mService.unBindClient(mBinder, "com.lorvarel.content");
                    mService.unRegisterCallBack(mCallBack);
                } catch (RemoteException mE) {
                    mE.printStackTrace();
                }
                mService = null;
                synchronized (mWaitLock) {
                    mConnectDone = false;
                }
            }
        };
        Intent mIntent = new Intent();
        mIntent.setComponent(new ComponentName("com.zilunwangluo.ziyun", "com.exampl.ecloundmome_te.service.ConnectService"));
        mContext.bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
        System.out.println("====开始连接AIDL====");
    }

    /**
     * Double-checked creation: only the first call's Context and callback are used, and later
     * calls do nothing.
     */
    public static void init(Context mContext, IMessageCallBack mCallBack) {
        if (mInstance == null) {
            synchronized (ITeacherHelper.class) {
                if (mInstance == null) {
                    mInstance = new ITeacherHelper(mContext, mCallBack);
                }
            }
        }
    }

    public static ITeacherHelper getInstance() {
        return mInstance;
    }

    public boolean isConnected() {
        return mService != null;
    }

    /**
     * Returns at once if a service is held, and otherwise waits for the connected callback; an
     * interrupt ends the wait early and is only logged, so mService can still be null afterwards.
     */
    public void waitForConnected() {
        if (isConnected()) {
            return;
        }
        try {
            synchronized (mWaitLock) {
                while (!mConnectDone) {
                    mWaitLock.wait();
                }
            }
        } catch (InterruptedException e) {
            Log.i("AIDL","waitForConnected:"+e.getMessage());
        }
        System.out.println("waitForConnected finish");
    }

    /**
     * 解除与该service的绑定
     *
     * @param mContext
     */
    public void unBindService(Context mContext) {
        // Exceptions from unbindService, such as when the connection is not registered, are
        // printed and not rethrown.
        try {
            mContext.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ITeacherService getService() {
        return mService;
    }
}
