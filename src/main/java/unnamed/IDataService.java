package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; every call can fail with RemoteException, so each call site must handle it.
 */
public interface IDataService extends IInterface {
    int getVersion() throws RemoteException;

    int queryCount(ParcelableData data, String cookie, boolean includeCookie) throws RemoteException;

    int updateCount(ParcelableData data, String cookie, boolean includeCookie) throws RemoteException;

    ParcelableData queryRecord(ParcelableData record, String cookie, int session) throws RemoteException;

    ParcelableData updateRecord(ParcelableData record, String cookie, int session) throws RemoteException;
}
