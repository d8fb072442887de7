package unnamed;

/**
 * The outcome of an asynchronous call: pending until its completion settles it.
 */
public final class TaskResult<T> {

    public boolean complete;

    public T result;

    public Exception exception;

    synchronized void complete(T result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }
}
