package unnamed;

import android.net.NetworkInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkAwarePoolExecutor extends ThreadPoolExecutor {
    public NetworkAwarePoolExecutor() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ExecutorUtils.PoolThreadFactory());
    }

    public final void setPoolSize(int poolSize) {
        // The maximum goes up first, since the core size may not exceed it.
        if (poolSize > getMaximumPoolSize()) setMaximumPoolSize(poolSize);
        setCorePoolSize(poolSize);
        setMaximumPoolSize(poolSize);
    }

    // picks the thread count from the connection type and mobile subtype
    public void adjustPoolSize(NetworkInfo info) {
        int ST;
        if (info == null || !info.isConnectedOrConnecting()) {
            setPoolSize(3);
            return;
        }
        switch (info.getType()) {
            case 0:
                switch (info.getSubtype()) {
                    case 1:
                        ST = 1;
                        break;
                    case 2:
                        ST = 1;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        ST = 2;
                        break;
                    case 12:
                        ST = 2;
                        break;
                    default:
                        ST = 3;
                        break;
                }
                setPoolSize(ST);
                return;
            case 1:
                setPoolSize(4);
                return;
            case 6:
                setPoolSize(4);
                return;
            case 9:
                setPoolSize(4);
                return;
            default:
                setPoolSize(3);
                return;
        }
    }
}
