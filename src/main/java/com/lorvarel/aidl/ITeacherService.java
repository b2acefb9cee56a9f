/*
 * The Java the aidl tool makes from ITeacherService.aidl, the interface of the host app's ConnectService:
 *   interface ITeacherService {
 *       void bindClient(IBinder client, String packageName);
 *       void unBindClient(IBinder client, String packageName);
 *       void registerCallBack(IMessageCallBack callBack);
 *       void unRegisterCallBack(IMessageCallBack callBack);
 *       String getEKey(String packageName);
 *       int getVersion();
 *       int getPluginVersion(String packageName);
 *       void addUpdatePkg(String path);
 *       void addAlarm(in Bundle alarm);
 *       void cancelAlarm(in Bundle alarm);
 *       void setPushAlias(String alias);
 *   }
 */
package com.lorvarel.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service of the host app that a client binds for its key, versions, messages and alarms.
 */
public interface ITeacherService extends IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ITeacherService {
        /**
         * Interface token: every proxy call writes it first and each stub case checks it with
         * enforceInterface; it also keys the same-process lookup in asInterface, so both apps must
         * use this exact string.
         */
        private static final String DESCRIPTOR = "com.lorvarel.aidl.ITeacherService";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Attaching under DESCRIPTOR lets queryLocalInterface on this binder return the stub
            // itself to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ITeacherService interface, generating a proxy if needed.
         */
        public static ITeacherService asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy with nothing to call.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from the same process hands back the stub and calls run directly; any other
            // binder is wrapped in a Proxy that marshals each call into transact.
            if (iin != null && iin instanceof ITeacherService) {
                return (ITeacherService) iin;
            }
            return new ITeacherService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches on the code the proxy passed to transact; each case must decode exactly
            // what the matching proxy method encoded.
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Lets a remote caller ask which interface this binder serves; no token check is
                // made for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_bindClient: {
                    // Every case first checks the token the proxy wrote, then reads arguments in
                    // the exact order the matching proxy method wrote them.
                    data.enforceInterface(descriptor);
                    IBinder _arg0;
                    // The client token arrives as a strong binder reference; readString then gives
                    // the package name, which is null if the caller sent null.
                    _arg0 = data.readStrongBinder();
                    String _arg1;
                    _arg1 = data.readString();
                    this.bindClient(_arg0, _arg1);
                    // Void methods still write the exception header, because the proxy calls
                    // readException on every reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unBindClient: {
                    data.enforceInterface(descriptor);
                    IBinder _arg0;
                    // Same decoding as bindClient, so client and package name arrive in the order
                    // the proxy wrote them.
                    _arg0 = data.readStrongBinder();
                    String _arg1;
                    _arg1 = data.readString();
                    this.unBindClient(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    data.enforceInterface(descriptor);
                    IMessageCallBack _arg0;
                    // The callback binder is turned back into an IMessageCallBack: a Proxy when
                    // the client is another process, the client's own stub if it lives here, and
                    // null when null was sent.
                    _arg0 = IMessageCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterCallBack: {
                    data.enforceInterface(descriptor);
                    IMessageCallBack _arg0;
                    // Same conversion as registerCallBack; each call builds a fresh Proxy object
                    // for a remote callback.
                    _arg0 = IMessageCallBack.Stub.asInterface(data.readStrongBinder());
                    this.unRegisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getEKey: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    // The key goes back as a string after the exception header; a null key is
                    // carried as null by writeString.
                    String _result = this.getEKey(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(descriptor);
                    // No arguments follow the token; the int result comes after the exception
                    // header.
                    int _result = this.getVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPluginVersion: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    // Returns an int like getVersion but reads one string argument first.
                    int _result = this.getPluginVersion(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addUpdatePkg: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // Only the path string is sent, not the contents of the file.
                    _arg0 = data.readString();
                    this.addUpdatePkg(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addAlarm: {
                    data.enforceInterface(descriptor);
                    Bundle _arg0;
                    // Both alarm cases read the 1 or 0 presence flag the proxy writes before the
                    // bundle, so a null bundle arrives as null.
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.addAlarm(_arg0);
                    // Only the exception header is written back, so the caller's addAlarm returns
                    // only after this service method has finished.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelAlarm: {
                    data.enforceInterface(descriptor);
                    Bundle _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.cancelAlarm(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPushAlias: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    // Read with readString like every other string argument, so a null alias
                    // arrives as null.
                    this.setPushAlias(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ITeacherService {
            /**
             * The remote service binder; every proxy method sends its call through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this object, so passing a proxy on to another
                // call sends the original service binder.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Lets code holding a proxy learn which token it writes.
                return DESCRIPTOR;
            }

            @Override
            public void bindClient(IBinder client, String packageName) throws RemoteException {
                // Each proxy method has the same shape: pooled parcels, token, arguments in
                // declaration order, a synchronous transact, readException, then the result, with
                // both parcels recycled in finally even on failure.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a strong reference so the stub side receives it through
                    // readStrongBinder.
                    _data.writeStrongBinder(client);
                    _data.writeString(packageName);
                    // Flags 0 makes the call synchronous: transact waits until the stub has
                    // written its reply.
                    mRemote.transact(Stub.TRANSACTION_bindClient, _data, _reply, 0);
                    // Rethrows an exception the service side reported in the reply header instead
                    // of writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unBindClient(IBinder client, String packageName) throws RemoteException {
                // Mirrors bindClient under its own transaction code.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(client);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_unBindClient, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallBack(IMessageCallBack callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder crosses; a null callback is written as a null
                    // binder, which the stub turns back into null.
                    _data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterCallBack(IMessageCallBack callBack) throws RemoteException {
                // Mirrors registerCallBack, sending only the callback's binder under the
                // unregister code.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unRegisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getEKey(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getEKey, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException returned normally, so on failure nothing is
                    // read and the exception reaches the caller.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is written; getVersion takes no arguments.
                    mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    // The reply holds the exception header, then a single int.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPluginVersion(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getPluginVersion, _data, _reply, 0);
                    _reply.readException();
                    // Same reply shape as getVersion; the argument is the package name string.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void addUpdatePkg(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The path travels as a string; the file itself is not copied into the parcel.
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_addUpdatePkg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addAlarm(Bundle alarm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag 1 or 0 goes first so the stub knows whether to read a
                    // Bundle; the bundle's contents follow via writeToParcel.
                    if (alarm != null) {
                        _data.writeInt(1);
                        alarm.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_addAlarm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelAlarm(Bundle alarm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (alarm != null) {
                        _data.writeInt(1);
                        // cancelAlarm encodes its bundle exactly as addAlarm does, flag first.
                        alarm.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_cancelAlarm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPushAlias(String alias) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The alias is sent as a plain string and may be null.
                    _data.writeString(alias);
                    mRemote.transact(Stub.TRANSACTION_setPushAlias, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION (1) in declaration order: bindClient is 1,
         * getEKey 1+4 = 5, setPushAlias 1+10 = 11; a method inserted in the middle shifts every
         * later code, so host and client must be built from the same list.
         */
        static final int TRANSACTION_bindClient = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unBindClient = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerCallBack = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unRegisterCallBack = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getEKey = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getPluginVersion = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_addUpdatePkg = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_addAlarm = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_cancelAlarm = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setPushAlias = (IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Registers a client app, given by a token binder and its package name.
     */
    public void bindClient(IBinder client, String packageName) throws RemoteException;

    /**
     * Removes a client registered with bindClient.
     */
    public void unBindClient(IBinder client, String packageName) throws RemoteException;

    /**
     * Adds a receiver of push and alarm messages.
     */
    public void registerCallBack(IMessageCallBack callBack) throws RemoteException;

    /**
     * Removes a receiver added with registerCallBack.
     */
    public void unRegisterCallBack(IMessageCallBack callBack) throws RemoteException;

    /**
     * The key that encrypts the package's requests and its local database.
     */
    public String getEKey(String packageName) throws RemoteException;

    /**
     * The host app's version number; 0 when unknown.
     */
    public int getVersion() throws RemoteException;

    /**
     * The installed version number of a plugin package.
     */
    public int getPluginVersion(String packageName) throws RemoteException;

    /**
     * Hands over a downloaded plugin package for the host to install.
     */
    public void addUpdatePkg(String path) throws RemoteException;

    /**
     * Schedules an alarm at the bundle's "time" (epoch ms); when it fires the bundle comes back through
     * IMessageCallBack with "key_type" "alarm".
     */
    public void addAlarm(Bundle alarm) throws RemoteException;

    /**
     * Cancels the alarms of the bundle's "uid" and "id".
     */
    public void cancelAlarm(Bundle alarm) throws RemoteException;

    /**
     * The alias that push messages for this user are addressed to.
     */
    public void setPushAlias(String alias) throws RemoteException;
}
