/*
 * Runs work on a fixed pool of two background threads, or posts it to the main looper through a
 * Handler created on first use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainThreadExecutor extends BaseExecutor {

    public final Object handlerLock = new Object();
    public ExecutorService backgroundExecutor = Executors.newFixedThreadPool(2);

    @Nullable
    public volatile Handler mainHandler;

    @Override
    public void executeBackground(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked creation: the volatile field lets later calls skip the lock once the
        // handler exists. The second check stops two racing threads from each creating one.
        if (mainHandler == null) {
            synchronized (handlerLock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        mainHandler.post(runnable);
    }
}
