package unnamed;

import java.util.Collection;

/**
 * The tasks a task waits for; areDependenciesMet is true once all of them have finished.
 */
public interface Dependency<T> {
    boolean areDependenciesMet();

    void addDependency(T task);

    Collection<T> getDependencies();
}
