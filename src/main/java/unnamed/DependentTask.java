/*
 * Asynchronous task that keeps its dependency list, result callbacks, cancellation flag and
 * readiness check in the TaskComposite held by dependencies, and forwards those overrides to it.
 * executeWithService wraps the given ExecutorService in a TaskExecutor. That executor hands each
 * runnable to the service inside a PriorityFutureTask whose delegate is this task, so priority and
 * dependency queries on the queued work reach the task and, through it, the composite.
 * addDependency refuses new dependencies once the status has left PENDING, so they must be
 * registered before execution starts. Ordering is decided by TaskPriority.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Listener, dependency and cancel calls are forwarded to the dependencies composite.
 */
public abstract class DependentTask<Params, Progress, Result> extends AsyncTaskBase
        implements Dependency<ResultListener>, PriorityProvider, ResultListener, DelegateProvider {

    public final TaskComposite dependencies = new TaskComposite();

    /**
     * Unchecked cast of the composite to whatever intersection type the call site infers. Calls
     * through it succeed only if the composite's runtime class implements all three interfaces.
     */
    public <T extends Dependency<ResultListener> & PriorityProvider & ResultListener> T getDelegate() {
        return (T) dependencies;
    }

    @Override
    public Collection<ResultListener> getDependencies() {
        return getDelegate().getDependencies();
    }

    @Override
    public void onFailure(Throwable e) {
        getDelegate().onFailure(e);
    }

    /**
     * Execute the task with specified executor service.
     */
    public final void executeWithService(ExecutorService service, Params... params) {
        super.executeOnExecutor(new TaskExecutor<>(service, this), params);
    }

    public void addDependency(ResultListener task) {
        // This method refuses additions once the task has left PENDING, so what a running task
        // waits on is not changed through it.
        if (getStatus() != TaskStatus.PENDING)
            throw new IllegalStateException("Must not add Dependency after task is running");
        getDelegate().addDependency(task);
    }

    @Override
    public void onFinished(boolean success) {
        getDelegate().onFinished(success);
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is answered by the composite, so this override replaces whatever the base
        // class would report.
        return getDelegate().isCancelled();
    }

    @Override
    public boolean areDependenciesMet() {
        return getDelegate().areDependenciesMet();
    }

    @Override
    public int compareTo(Object other) {
        return TaskPriority.compareTo(this, other);
    }

    public static class TaskExecutor<Result> implements Executor {
        public final Executor delegateExecutor;
        public final DependentTask task;

        public TaskExecutor(Executor delegateExecutor, DependentTask task) {
            this.delegateExecutor = delegateExecutor;
            this.task = task;
        }

        @Override
        public void execute(Runnable r) {
            // Each runnable is wrapped with a null result. The wrapper's delegate is the owning
            // task, not the runnable, so priority and dependency lookups on the wrapper reach the
            // task.
            delegateExecutor.execute(new PriorityFutureTask<Result>(r, null) {
                @Override
                public <T extends Dependency<ResultListener> & PriorityProvider & ResultListener> T getDelegate() {
                    return (T) TaskExecutor.this.task;
                }
            });
        }
    }
}
