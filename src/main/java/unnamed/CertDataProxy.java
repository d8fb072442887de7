/*
 * Makes each CertData call a synchronous transaction on the remote binder, code 1 for getData and
 * 2 for getLength: transact sends the interface token and checks the reply for a remote exception,
 * then the caller reads its value and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of CertData: each call is a transaction on the remote binder.
 */
public final class CertDataProxy implements CertData {

    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    public final IBinder remote;

    public CertDataProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public WrappedObject getData() throws RemoteException {
        Parcel reply = transact(1);
        try {
            final IBinder binder = reply.readStrongBinder();
            // A binder in the reply comes back as a WrappedObject whose method returns it; a null
            // binder gives null.
            return binder == null ? null : () -> binder;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getLength() throws RemoteException {
        Parcel reply = transact(2);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    /** Sends a call with no arguments and returns its reply, past the exception header. */
    public Parcel transact(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // On failure the reply is recycled before rethrowing, since no caller will receive it;
            // on success the caller owns it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
