/*
 * Binder stub for the ICertData interface. asInterface returns the in-process implementation when
 * the binder has one, and otherwise wraps the binder in CertDataProxy. dispatchTransaction serves
 * incoming calls by transaction code, using the subclass's getData and getLength.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends StubBase implements CertData {

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (localInterface instanceof CertData) {
            return (CertData) localInterface;
        }
        return new CertDataProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int length;
        switch (code) {
            // Code 1 writes the no-exception marker, then the wrapped data as a binder.
            case 1: {
                WrappedObject wrapper = this.getData();
                reply.writeNoException();
                ParcelWriter.writeIBinder(reply, wrapper);
                return true;
            }
            // Code 2 writes the no-exception marker, then the length as an int.
            case 2: {
                length = this.getLength();
                reply.writeNoException();
                reply.writeInt(length);
                return true;
            }
            // Any other code returns false, marking the transaction as not handled here.
            default: {
                return false;
            }
        }
    }
}
