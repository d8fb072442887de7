package unnamed;

public final class VersionConstants {
    /**
     * Assigned in a static block, so it is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int VERSION;

    static {
        VERSION = 2;
    }

}
