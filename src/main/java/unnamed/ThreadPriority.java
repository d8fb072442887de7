/*
 * Holds one constant, IPC_CLIENT, set to 2 in a static initialiser.
 */
package unnamed;

public final class ThreadPriority {
    public static final int IPC_CLIENT;

    static {
        IPC_CLIENT = 2;
    }

}
