package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Play services' broker: it answers a request for a service through the callbacks given.
 */
public interface ServiceBroker extends IInterface {

    void getService(ServiceCallbacks callbacks, ServiceRequest request) throws RemoteException;
}
