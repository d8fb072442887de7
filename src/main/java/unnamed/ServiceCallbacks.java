/*
 * Declares the broker's three answers; Stub reads each answer from an incoming transaction and
 * calls the matching method.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * The broker's answers to a request for a service.
 */
public interface ServiceCallbacks extends IInterface {

    void onPostInitComplete(int statusCode, IBinder binder, Bundle extras);

    void onAccountValidationComplete(int statusCode, Bundle extras);

    /**
     * This overload carries ConnectionInfo instead of a Bundle.
     */
    void onPostInitComplete(int statusCode, IBinder binder, ConnectionInfo connectionInfo);

    /** The receiving side: it reads each answer from its transaction. */
    abstract class Stub extends StubBase implements ServiceCallbacks {

        public Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Every code, including an unknown one, starts with a status int that is read before
            // the switch.
            int statusCode = data.readInt();
            switch (code) {
                case 1:
                    // The binder is read before the bundle, in the order the two were written.
                    onPostInitComplete(statusCode, data.readStrongBinder(), readBundle(data));
                    break;
                case 2:
                    onAccountValidationComplete(statusCode, readBundle(data));
                    break;
                case 3:
                    IBinder binder = data.readStrongBinder();
                    // A nonzero int before ConnectionInfo marks it as present; zero passes null.
                    onPostInitComplete(statusCode, binder, data.readInt() != 0 ? ConnectionInfo.CREATOR.createFromParcel(data) : null);
                    break;
                default:
                    // Unknown codes return false and write nothing to the reply.
                    return false;
            }
            reply.writeNoException();
            return true;
        }

        public static Bundle readBundle(Parcel data) {
            // A zero flag gives a null Bundle.
            return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        }
    }
}
