/*
 * Runs the subclass's runTask body on the current thread after lowering that thread to Android
 * background priority.
 */
package unnamed;

public abstract class BackgroundTask implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }
}
