/*
 * Binder IPC interface with one call, getInstallReferrer, which sends a Bundle and receives a
 * Bundle. Stub is the receiving side: onTransact unpacks the argument Bundle, calls the subclass's
 * getInstallReferrer and writes the result back. asInterface returns the local object when the
 * binder lives in this process, and otherwise wraps it in Proxy, which marshals the call and
 * blocks on transact. Both sides must use the same descriptor and the same transaction code.
 */
package app.installreferrer.aidl;

import app.installreferrer.aidl.support.BinderBase;
import app.installreferrer.aidl.support.ParcelHelper;
import app.installreferrer.aidl.support.RemoteProxy;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends BinderBase implements InstallReferrerService {

        /**
         * The same token the Proxy writes into each request and the Stub registers through
         * attachInterface, so that queryLocalInterface can find the local object.
         */
        private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
        private static final int TRANSACTION_getInstallReferrer = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            // This is non-null only when the binder object is in this process, and then calls skip
            // marshalling entirely.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            } else {
                return new Proxy(iBinder);
            }
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply) {
            try {
                switch (code) {
                    case TRANSACTION_getInstallReferrer:
                        Bundle bundleArg = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                        Bundle bundleRet = this.getInstallReferrer(bundleArg);
                        // The no-exception header is written before the result, matching the
                        // Proxy's order of readException followed by readParcelable.
                        reply.writeNoException();
                        ParcelHelper.writeReplyParcelable(reply, bundleRet);
                        return true;
                }
                // Unknown codes return false, so the caller knows the transaction was not handled.
                return false;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class Proxy extends RemoteProxy implements InstallReferrerService {

            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                ParcelHelper.writeParcelable(data, bundle);
                Parcel reply = Parcel.obtain();
                try {
                    this.remote.transact(TRANSACTION_getInstallReferrer, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Bundle ret = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
                reply.recycle();
                return ret;
            }
        }
    }
}
