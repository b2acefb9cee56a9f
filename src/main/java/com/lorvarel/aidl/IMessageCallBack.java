/*
 * The Java the aidl tool makes from IMessageCallBack.aidl:
 *   interface IMessageCallBack { boolean messageArrived(in Bundle bundle); }
 */
package com.lorvarel.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that the host app calls with push and alarm messages.
 */
public interface IMessageCallBack extends IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IMessageCallBack {
        /**
         * Interface token shared by both sides: the proxy writes it at the head of every call,
         * enforceInterface on the receiving side checks it, and asInterface looks it up to find an
         * implementation in the same process.
         */
        private static final String DESCRIPTOR = "com.lorvarel.aidl.IMessageCallBack";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMessageCallBack interface, generating a proxy if needed.
         */
        public static IMessageCallBack asInterface(IBinder obj) {
            // A null binder yields a null callback instead of a proxy around nothing.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub itself comes back and calls skip parceling; across
            // processes a Proxy marshals each call through transact.
            if (iin != null && iin instanceof IMessageCallBack) {
                return (IMessageCallBack) iin;
            }
            return new IMessageCallBack.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_messageArrived: {
                    // Checks the token the proxy wrote first; a mismatch throws SecurityException
                    // before any argument is read.
                    data.enforceInterface(descriptor);
                    Bundle _arg0;
                    // The bundle is preceded by a presence flag, 1 or 0, matching what the proxy
                    // writes, so a null bundle arrives as null.
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = this.messageArrived(_arg0);
                    // The proxy reads the exception header before the result, so this must come
                    // before writeInt.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IMessageCallBack {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean messageArrived(Bundle bundle) throws RemoteException {
                // Both parcels come from the pool and go back in finally, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_messageArrived, _data, _reply, 0);
                    // Rethrows an exception the receiving side reported, so the result int is read
                    // only after a normal return; 1 becomes true, 0 false.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * This is code 1 (FIRST_CALL_TRANSACTION is 1, plus 0); proxy and stub both switch on it,
         * so it must be the same on both sides.
         */
        static final int TRANSACTION_messageArrived = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * One message, told apart by its "key_type". True when the message was handled.
     */
    public boolean messageArrived(Bundle bundle) throws RemoteException;
}
