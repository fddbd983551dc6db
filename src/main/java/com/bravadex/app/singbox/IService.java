/*
 * Defines a Binder interface for reading a service's status and for registering or unregistering
 * status callbacks across processes. The service side extends IServiceStub. asInterface gives
 * callers either the local object, when it lives in the same process, or an IServiceProxy that
 * packs each call into a Parcel behind the descriptor token and sends it through transact with a
 * fixed code. On the service side, onTransact checks the token, decodes the arguments and
 * dispatches to the implementation, so proxy and stub must agree on codes 1 to 3 and on argument
 * order. Default is a no-op implementation.
 */
package com.bravadex.app.singbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IService extends IInterface {
    /**
     * Every proxy call writes this as the interface token and the stub checks it; both sides must
     * use the identical string or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "com.bravadex.app.singbox.IService";

    public void registerCallback(IServiceCallback iServiceCallback) throws RemoteException;

    public void unregisterCallback(IServiceCallback iServiceCallback) throws RemoteException;

    public abstract int getStatus() throws RemoteException;

    public static abstract class IServiceStub extends Binder implements IService {
        public IServiceStub() {
            super();
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself if this process owns it; otherwise
         * it returns a new proxy wrapping the binder, built afresh on every call.
         */
        public static IService asInterface(IBinder obj) {
            IInterface iin;
            if (obj == null) {
                return null;
            }
            iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IService)) {
                return (IService) iin;
            }
            IServiceStub.IServiceProxy proxy = new IServiceStub.IServiceProxy();
            proxy.remote = obj;
            return proxy;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Codes 1 to 0xffffff are the user-call range (FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION), so only those must carry a matching interface token; system
            // codes such as INTERFACE_TRANSACTION do not.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            // 1: getStatus, 2: registerCallback, 3: unregisterCallback (one-way, no reply)
            switch (code) {
                case 1:
                    {
                        int _result = this.getStatus();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                case 2:
                    {
                        IServiceCallback _arg0;
                        _arg0 = IServiceCallback.IServiceCallbackStub.asInterface(data.readStrongBinder());
                        this.registerCallback(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                // One-way call: no reply is written, because the proxy passes a null reply Parcel
                // and does not wait.
                case 3:
                    {
                        IServiceCallback _arg0;
                        _arg0 = IServiceCallback.IServiceCallbackStub.asInterface(data.readStrongBinder());
                        this.unregisterCallback(_arg0);
                        return true;
                    }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class IServiceProxy implements IService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(IServiceCallback callback) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    remote.transact(2, _data, _reply, 0);
                    // Rethrows an exception the service recorded in the reply in place of
                    // writeNoException; the parcels are recycled in finally even if transact
                    // throws.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IServiceCallback callback) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    // FLAG_ONEWAY returns once the transaction is queued, so an exception thrown
                    // by the service's unregisterCallback never reaches this caller.
                    remote.transact(3, _data, null, Binder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public int getStatus() throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                final int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    // The status is read only after readException, matching the stub's order of
                    // writeNoException then writeInt.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Returns 0 from getStatus and ignores registrations; asBinder is null, so this object cannot
     * be sent across processes.
     */
    class Default implements IService {
        @Override
        public void registerCallback(IServiceCallback callback) throws RemoteException {}

        @Override
        public void unregisterCallback(IServiceCallback callback) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int getStatus() throws RemoteException {
            return 0;
        }
    }

}
