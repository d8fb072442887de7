package unnamed;

import java.util.Collection;

/**
 * Buffer of items; snapshot returns the current contents as a collection.
 */
public interface ItemBuffer<T> {
    boolean isEmpty();

    void offer(T item);

    Collection<T> snapshot();
}
