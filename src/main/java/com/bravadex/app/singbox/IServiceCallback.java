/*
 * Defines the Binder interface a service uses to push status changes, status messages and log
 * output back to a client. The client extends IServiceCallbackStub and passes it through
 * IService.registerCallback, where the service turns the binder into an IServiceCallbackProxy via
 * asInterface. Each proxy method writes the descriptor token and its arguments into a Parcel and
 * calls transact with codes 1 to 4. On the client side, onTransact reads them back in the same
 * order and calls the matching method.
 */
package com.bravadex.app.singbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IServiceCallback extends IInterface {
    /**
     * onTransact checks this for every user-range call; it must equal the token the proxy writes.
     */
    public static final String DESCRIPTOR = "com.bravadex.app.singbox.IServiceCallback";

    public void onStatusChanged(int status) throws RemoteException;

    public void onStatusMessage(int level, String message) throws RemoteException;

    public void onLogMessage(String message) throws RemoteException;

    public void onLogLines(List<String> logLines) throws RemoteException;

    public static abstract class IServiceCallbackStub extends Binder implements IServiceCallback {
        public IServiceCallbackStub() {
            super();
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a binder owned by this process gives the stub itself, so
         * calls skip marshalling. Anything else gets a fresh proxy.
         */
        public static IServiceCallback asInterface(IBinder obj) {
            IInterface iin;
            if (obj == null) {
                return null;
            }
            iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IServiceCallback)) {
                return (IServiceCallback) iin;
            }
            IServiceCallbackStub.IServiceCallbackProxy proxy = new IServiceCallbackStub.IServiceCallbackProxy();
            proxy.remote = obj;
            return proxy;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user-range codes carry an interface token; INTERFACE_TRANSACTION is answered
            // with the descriptor without a token check.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            // 1: onStatusChanged, 2: onStatusMessage, 3: onLogMessage, 4: onLogLines
            switch (code) {
                case 1:
                    {
                        int _arg0;
                        _arg0 = data.readInt();
                        this.onStatusChanged(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                case 2:
                    {
                        int _arg0;
                        _arg0 = data.readInt();
                        String _arg1;
                        // readString yields null when the sender passed a null message, and
                        // onStatusMessage receives it as is.
                        _arg1 = data.readString();
                        this.onStatusMessage(_arg0, _arg1);
                        reply.writeNoException();
                        return true;
                    }
                case 3:
                    {
                        String _arg0;
                        _arg0 = data.readString();
                        this.onLogMessage(_arg0);
                        reply.writeNoException();
                        return true;
                    }
                case 4:
                    {
                        List<String> _arg0;
                        // createStringArrayList returns a new ArrayList, or null if the sender
                        // wrote a null list through writeStringList.
                        _arg0 = data.createStringArrayList();
                        this.onLogLines(_arg0);
                        reply.writeNoException();
                        return true;
                    }
            }
            // Codes other than 1 to 4 and INTERFACE_TRANSACTION go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class IServiceCallbackProxy implements IServiceCallback {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStatusChanged(int status) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    // Two-way transaction with flags 0: the calling service thread blocks until
                    // the client's onStatusChanged returns. A RemoteException is thrown here if
                    // the client process has died.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the client recorded in the reply; with no return
                    // value, this is all that is read back.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, so a failed transact does not
                    // leak them.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStatusMessage(int level, String message) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    _data.writeString(message);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLogMessage(String message) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLogLines(List<String> logLines) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList writes the element count and then each string, which is the
                    // exact layout createStringArrayList expects on the other side.
                    _data.writeStringList(logLines);
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every notification is dropped and asBinder returns null.
     */
    class Default implements IServiceCallback {
        @Override
        public void onStatusChanged(int status) throws RemoteException {}

        @Override
        public void onStatusMessage(int level, String message) throws RemoteException {}

        @Override
        public void onLogMessage(String message) throws RemoteException {}

        @Override
        public void onLogLines(List<String> logLines) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
