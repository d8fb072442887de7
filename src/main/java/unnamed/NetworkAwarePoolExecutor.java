/*
 * Thread pool whose size follows the network connection. It starts with three threads and an
 * unbounded queue. adjustPoolSize maps the given NetworkInfo to a thread count, and setPoolSize
 * applies that count to both the core and the maximum size.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkAwarePoolExecutor extends ThreadPoolExecutor {
    public NetworkAwarePoolExecutor() {
        // Core and maximum are both 3. Because the LinkedBlockingQueue has no bound, extra tasks
        // wait in the queue rather than starting threads beyond the core.
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ExecutorUtils.PoolThreadFactory());
    }

    public final void setPoolSize(int poolSize) {
        // The maximum goes up first, since the core size may not exceed it.
        if (poolSize > getMaximumPoolSize()) setMaximumPoolSize(poolSize);
        setCorePoolSize(poolSize);
        // Lowering the maximum only after the core keeps the maximum at or above the core at every
        // step. For example, going from 4 to 1: the core drops from 4 to 1, then the maximum drops
        // from 4 to 1.
        setMaximumPoolSize(poolSize);
    }

    // picks the thread count from the connection type and mobile subtype
    public void adjustPoolSize(NetworkInfo info) {
        int threadCount;
        // No network info, or a network that is neither connected nor connecting, falls back to 3
        // threads.
        if (info == null || !info.isConnectedOrConnecting()) {
            setPoolSize(3);
            return;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                // For example, GPRS or EDGE gives 1 thread, UMTS, CDMA or EVDO gives 2, and any
                // other mobile subtype gives 3.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        threadCount = 1;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        threadCount = 1;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        threadCount = 2;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        threadCount = 2;
                        break;
                    default:
                        threadCount = 3;
                        break;
                }
                setPoolSize(threadCount);
                return;
            // Wi-Fi, WiMAX and Ethernet each get 4 threads.
            case ConnectivityManager.TYPE_WIFI:
                setPoolSize(4);
                return;
            case ConnectivityManager.TYPE_WIMAX:
                setPoolSize(4);
                return;
            case ConnectivityManager.TYPE_ETHERNET:
                setPoolSize(4);
                return;
            // Any other connection type gets 3 threads.
            default:
                setPoolSize(3);
                return;
        }
    }
}
