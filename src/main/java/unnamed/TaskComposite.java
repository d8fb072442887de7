/*
 * Tracks child listeners, a completion flag and the last reported error, and answers readiness by
 * checking its children. Children are added under the object lock and read through a copied,
 * unmodifiable snapshot, so areDependenciesMet iterates over a list that later additions do not
 * change. onFinished stores its success value in completed, and isCancelled returns that value.
 * areDependenciesMet is true only when every child's isCancelled is true, which includes having no
 * children at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class TaskComposite implements Dependency<ResultListener>, PriorityProvider, ResultListener {

    public final List<ResultListener> children = new ArrayList<>();
    public final AtomicBoolean completed = new AtomicBoolean(false);
    public final AtomicReference<Throwable> error = new AtomicReference<>(null);

    /**
     * True only for a non-null object that implements Dependency, ResultListener and
     * PriorityProvider. A null passes all three casts but fails the null checks, and a missing
     * interface raises ClassCastException, which is caught and returned as false.
     */
    public static boolean isCompatible(Object object) {
        try {
            Dependency dependency = (Dependency) object;
            ResultListener listener = (ResultListener) object;
            PriorityProvider provider = (PriorityProvider) object;
            return dependency != null && listener != null && provider != null;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public TaskPriority getPriority() {
        return TaskPriority.NORMAL;
    }

    @Override
    public synchronized Collection<ResultListener> getDependencies() {
        return Collections.unmodifiableCollection(new ArrayList<>(children));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Keeps only the latest throwable. It takes no lock and leaves completed untouched.
        error.set(throwable);
    }

    @Override
    public synchronized void addDependency(ResultListener child) {
        children.add(child);
    }

    @Override
    public synchronized void onFinished(boolean success) {
        completed.set(success);
    }

    @Override
    public boolean isCancelled() {
        return completed.get();
    }

    @Override
    public boolean areDependenciesMet() {
        final Collection<ResultListener> snapshot = getDependencies();

        for (final ResultListener candidate : snapshot) {
            if (!candidate.isCancelled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(Object other) {
        return TaskPriority.compareTo(this, other);
    }
}
