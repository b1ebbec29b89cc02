/*
 * Binder interface through which clients register and unregister IServiceCallback listeners with a
 * service. Stub is the service-side base class, and its onTransact turns transaction codes 1 and 2
 * into registerCallback and unregisterCallback. asInterface hands callers the local Stub when the
 * binder is in their own process, or else an IServiceProxy that packs each call into a Parcel and
 * sends it under the matching code. Stub and proxy must agree on the descriptor string, the codes
 * and the field order.
 */
package com.dordeno.xiaoying.datacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IService extends IInterface {
    void registerCallback(IServiceCallback callback) throws RemoteException;

    void unregisterCallback(IServiceCallback callback) throws RemoteException;

    public abstract static class Stub extends Binder implements IService {

        public Stub () {
            // attachInterface makes queryLocalInterface return this object for the descriptor, and
            // asInterface relies on that check within the same process.
            this.attachInterface(this, "com.dordeno.xiaoying.datacenter.IService");
        }

        public static IService asInterface (IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A local interface means calls go straight to the Stub without parceling;
                // otherwise a proxy wraps the remote binder.
                IInterface iin = obj.queryLocalInterface("com.dordeno.xiaoying.datacenter.IService");
                return iin != null && iin instanceof IService
                       ? (IService) iin : new IServiceProxy(obj);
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
                    // enforceInterface compares the token the proxy wrote with writeInterfaceToken
                    // and throws SecurityException on a mismatch.
                    data.enforceInterface("com.dordeno.xiaoying.datacenter.IService");
                    // The callback arrives as a binder and is turned back into an
                    // IServiceCallback, either local or proxied.
                    this.registerCallback(IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.dordeno.xiaoying.datacenter.IService");
                    this.unregisterCallback(IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.dordeno.xiaoying.datacenter.IService");
                    return true;
                default:
                    // Codes not handled here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class IServiceProxy implements IService {
            private IBinder mRemote;

            IServiceProxy (IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder () {
                return this.mRemote;
            }

            public void registerCallback (IServiceCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dordeno.xiaoying.datacenter.IService");
                    // A null callback is sent as a null binder, and on the Stub side asInterface
                    // then yields null.
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    // Flags 0 make the call wait for the reply, and readException rethrows any
                    // exception the service wrote into it.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they are released even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void unregisterCallback (IServiceCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.dordeno.xiaoying.datacenter.IService");
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    // Code 2 must match the unregister case in Stub.onTransact.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
