/*
 * Supplies threads that drop to background priority before running their task, all named the same.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Threads for the image loader's pool.
 */
public final class ExecutorUtils {

    /** Makes background-priority threads for the pool. */
    public static class PoolThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(final Runnable runnable) {
            return new Thread(new Runnable() {
                @Override
                public void run() {
                    // setThreadPriority acts on the calling thread, so it must run inside the new
                    // thread, not in newThread.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                }
            }, "Picasso-Idle");
        }
    }
}
