package unnamed;

/**
 * How a client binds its service: the package and action of the intent, and the bind flags.
 */
public final class ConnectionConfig {

    public final String packageName;

    public final String action;

    public final boolean local;

    public final int flags;

    public ConnectionConfig(String packageName, String action, boolean local, int flags) {
        this.packageName = packageName;
        this.action = action;
        this.local = local;
        this.flags = flags;
    }

    public String getAction() {
        return action;
    }

    public String getPackage() {
        return packageName;
    }

    public int getFlags() {
        return flags;
    }
}
