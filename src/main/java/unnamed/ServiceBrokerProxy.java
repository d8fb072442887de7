/*
 * Sends getService calls to a remote binder and rethrows any exception the remote side reports.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of the service broker: each request is a transaction on its binder.
 */
public final class ServiceBrokerProxy implements ServiceBroker {

    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void getService(ServiceCallbacks callbacks, ServiceRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A null callbacks object is sent as a null binder.
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            // A 1 before the request's fields marks it as present; request must not be null.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            remote.transact(46, data, reply, 0);
            // Rethrows an exception written into the reply by the remote side.
            reply.readException();
        } finally {
            // The parcels are recycled whether the call returns or throws.
            reply.recycle();
            data.recycle();
        }
    }
}
