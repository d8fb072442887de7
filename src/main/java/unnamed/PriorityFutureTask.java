/*
 * Wraps a Runnable or Callable in a FutureTask and forwards every priority, dependency, completion
 * and ordering call to a delegate chosen once at construction. If TaskComposite.isCompatible
 * accepts the wrapped task, the task is its own delegate. Otherwise a new TaskComposite takes that
 * role, so plain tasks still answer these calls through it.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements Dependency<ResultListener>,
        PriorityProvider, ResultListener, DelegateProvider {

    /**
     * Set once in each constructor and never reassigned; stored as Object and cast back on each
     * forwarded call.
     */
    public final Object delegate;

    public PriorityFutureTask(Runnable r, V result) {
        super(r, result);
        this.delegate = wrapDelegate(r);
    }

    public PriorityFutureTask(Callable<V> callable) {
        super(callable);
        this.delegate = wrapDelegate(callable);
    }


    public <T extends Dependency<ResultListener>
            & PriorityProvider
            & ResultListener> T getDelegate() {
        return (T) delegate;
    }

    public <T extends Dependency<ResultListener>
            & PriorityProvider
            & ResultListener> T wrapDelegate(Object candidate) {
        // Decides whether the task object itself can serve as the delegate.
        if (TaskComposite.isCompatible(candidate)) {
            return (T) candidate;
        } else {
            // Each incompatible task gets its own new TaskComposite, not a shared one.
            return (T) new TaskComposite();
        }
    }

    @Override
    public TaskPriority getPriority() {
        // A task wrapping a plain Runnable reports whatever priority its new TaskComposite
        // reports.
        return ((PriorityProvider) getDelegate()).getPriority();
    }

    @Override
    public Collection<ResultListener> getDependencies() {
        return ((Dependency<ResultListener>) getDelegate()).getDependencies();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((ResultListener) getDelegate()).onFailure(throwable);
    }

    @Override
    public void addDependency(ResultListener dependency) {
        ((Dependency<ResultListener>) getDelegate()).addDependency(dependency);
    }

    @Override
    public void onFinished(boolean success) {
        ((ResultListener) getDelegate()).onFinished(success);
    }

    @Override
    public boolean isFinished() {
        return ((ResultListener) getDelegate()).isFinished();
    }

    @Override
    public boolean areDependenciesMet() {
        return ((Dependency<ResultListener>) getDelegate()).areDependenciesMet();
    }

    @Override
    public int compareTo(Object o) {
        // Ordering comes entirely from the delegate's compareTo, which receives the other object
        // unchanged.
        return ((PriorityProvider) getDelegate()).compareTo(o);
    }
}
