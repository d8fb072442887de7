package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A certificate's bytes, handed across a binder, and their length.
 */
public interface CertData extends IInterface {

    WrappedObject getData() throws RemoteException;

    int getLength() throws RemoteException;
}
