/*
 * Wraps a map-entry iterator and passes entries through unchanged, but next() throws through
 * LazyField when an entry's value is a LazyField.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over field entries, refusing those whose value is a LazyField.
 */
public class LazyEntryIterator<K> implements Iterator<Map.Entry<K, Object>> {
    public final Iterator<Map.Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Map.Entry<K, Object> next() {
        Map.Entry<K, Object> entry = iterator.next();
        // The check runs after the wrapped cursor has advanced, so a refused entry is still
        // consumed.
        if (entry.getValue() instanceof LazyField) {
            LazyField.throwUnsupported();
        }
        return entry;
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
