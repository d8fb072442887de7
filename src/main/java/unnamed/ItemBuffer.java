package unnamed;

import java.util.Collection;

/**
 * Buffer of items; snapshot returns the current contents as a collection.
 */
public interface ItemBuffer<T> {
    boolean isEmpty();

    void addDependency(T item);

    Collection<T> snapshot();
}
