/*
 * Binder interface through which a service sends a notification, made of a name, an integer code
 * and an optional Bundle, to a registered client. Stub is the receiving base class, and it unpacks
 * transaction code 1 in the order string, int, presence flag, Bundle before calling
 * onServiceNotify. IServiceCallbackProxy writes the same fields in the same order and waits for
 * the reply. asInterface returns the local Stub when the binder is in the same process, or else a
 * new proxy.
 */
package com.dordeno.xiaoying.datacenter;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {
    void onServiceNotify (String name, int code, Bundle extras) throws RemoteException;

    public abstract static class Stub extends Binder
        implements IServiceCallback {

        public Stub () {
            this.attachInterface(this, "com.dordeno.xiaoying.datacenter.IServiceCallback");
        }

        public static IServiceCallback asInterface (IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A non-null local interface skips parceling entirely for same-process callbacks.
                IInterface iin = obj.queryLocalInterface("com.dordeno.xiaoying.datacenter.IServiceCallback");
                return iin != null && iin instanceof IServiceCallback
                       ? (IServiceCallback) iin
                       : new IServiceCallbackProxy(obj);
            }
        }

        public IBinder asBinder () {
            return this;
        }

        @Override
        public boolean onTransact (int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.dordeno.xiaoying.datacenter.IServiceCallback");
                    String name = data.readString();
                    // The code the proxy wrote is read here as resultCode and passed on unchanged.
                    int resultCode = data.readInt();
                    Bundle extras;
                    // A flag of 0 means a null Bundle, and any other value means a parcelled
                    // Bundle follows, so Bundle data is consumed only when the writer wrote it.
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    this.onServiceNotify(name, resultCode, extras);
                    // The proxy's readException expects this header before it returns normally.
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.dordeno.xiaoying.datacenter.IServiceCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class IServiceCallbackProxy implements IServiceCallback {
            private IBinder mRemote;

            IServiceCallbackProxy (IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder () {
                return this.mRemote;
            }

            public void onServiceNotify (String name, int code, Bundle extras)
            throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dordeno.xiaoying.datacenter.IServiceCallback");
                    _data.writeString(name);
                    _data.writeInt(code);
                    // Either a 1 followed by the bundle or a lone 0 is written, the same layout
                    // Stub.onTransact reads; a null extras value arrives as null.
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make the sender block until the receiving side's onServiceNotify
                    // returns and the reply comes back.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
