/*
 * Runs doInBackground once on a caller-given executor and tracks the run through status, which
 * moves from PENDING to RUNNING when the work is submitted and to FINISHED when it ends.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A task that runs its work once, in the background, on the executor it is given.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> {

    public volatile TaskStatus status = TaskStatus.PENDING;

    public abstract Result doInBackground(Params... params);

    public final TaskStatus getStatus() {
        return status;
    }

    @SafeVarargs
    public final AsyncTaskBase<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        // A second call throws, with a message that depends on whether the first run is still
        // going.
        if (status != TaskStatus.PENDING) {
            throw new IllegalStateException(status == TaskStatus.RUNNING
                    ? "Cannot execute task: the task is already running."
                    : "Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        status = TaskStatus.RUNNING;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doInBackground(params);
                } finally {
                    // Set in finally, so a task whose work throws still ends FINISHED; the work's
                    // result is discarded.
                    status = TaskStatus.FINISHED;
                }
            }
        });
        return this;
    }
}
