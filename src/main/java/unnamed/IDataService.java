package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; every call can fail with RemoteException, so each call site must handle it.
 */
public interface IDataService extends IInterface {
    int getVersion() throws RemoteException;

    int queryCount(WrappedObject data, String cookie, boolean includeCookie) throws RemoteException;

    int updateCount(WrappedObject data, String cookie, boolean includeCookie) throws RemoteException;

    WrappedObject queryRecord(WrappedObject record, String cookie, int session) throws RemoteException;

    WrappedObject updateRecord(WrappedObject record, String cookie, int session) throws RemoteException;
}
