package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors that the SDK's clients run their work on.
 */
public final class ExecutorFactories {

    public static final ExecutorFactories FACTORY = new ExecutorFactories();

    public static ExecutorFactories getFactory() {
        return FACTORY;
    }

    /** The priority is a hint the platform's pools take; plain threads keep the factory's. */
    public ScheduledExecutorService newScheduledExecutor(int coreThreads, ThreadFactory threadFactory, int priority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(coreThreads, threadFactory));
    }
}
