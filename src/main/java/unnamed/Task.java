package unnamed;

import java.util.concurrent.Callable;

/**
 * A result that is a value, an error, or deferred: made by its source when it is asked for.
 */
public final class Task<T> {
    public final T value;
    public final Throwable error;
    public final Callable<Task<T>> source;

    public Task(T value, Throwable error, Callable<Task<T>> source) {
        this.value = value;
        this.error = error;
        this.source = source;
    }

    public static <T> Task<T> defer(Callable<Task<T>> source) {
        return new Task<>(null, null, source);
    }

    public static <T> Task<T> of(T value) {
        return new Task<>(value, null, null);
    }

    public static <T> Task<T> fromError(Throwable error) {
        return new Task<>(null, error, null);
    }
}
