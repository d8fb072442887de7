package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds and unbinds the services that API clients talk to.
 */
public class ServiceSupervisor {

    public static ServiceSupervisor instance;

    public final Context context;

    public ServiceSupervisor(Context context) {
        this.context = context;
    }

    public static synchronized ServiceSupervisor getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceSupervisor(context.getApplicationContext());
        }
        return instance;
    }

    /** False when no such service could be bound. */
    public boolean bindService(ConnectionKey key, ServiceConnection connection, String tag) {
        Intent intent = new Intent(key.action).setPackage(key.packageName);
        return context.bindService(intent, connection, key.flags);
    }

    public void unbindService(String action, String packageName, int flags, ServiceConnection connection, String tag) {
        context.unbindService(connection);
    }

    /** The service a binding is for: the intent's action and package, and the bind flags. */
    public static final class ConnectionKey {

        public final String action;

        public final String packageName;

        public final int flags;

        public ConnectionKey(String action, String packageName, int flags) {
            this.action = action;
            this.packageName = packageName;
            this.flags = flags;
        }
    }
}
