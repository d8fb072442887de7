package unnamed;

/**
 * Where a background task stands: not yet started, running, or done.
 */
public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
