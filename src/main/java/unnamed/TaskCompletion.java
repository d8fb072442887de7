package unnamed;

/**
 * Settles the task it hands out, once, with a result or an exception.
 */
public final class TaskCompletion<T> {

    public final TaskResult<T> task = new TaskResult<>();

    public TaskResult<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
