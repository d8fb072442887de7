package unnamed;

/**
 * Runs work on a background thread or on the main thread; subclasses decide how.
 */
public abstract class BaseExecutor {

    public abstract void executeBackground(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();
}
