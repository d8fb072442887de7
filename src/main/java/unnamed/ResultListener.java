package unnamed;

/**
 * Reports a result either as a success flag or as a thrown failure, and lets the caller check for
 * cancellation.
 */
public interface ResultListener {
    void onFinished(boolean success);

    void onFailure(Throwable throwable);


    boolean isCancelled();

    /** isCancelled() reports whether the task has finished. */
    default boolean isFinished() {
        return isCancelled();
    }
}
