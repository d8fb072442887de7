/*
 * A map sorted by key, backed by a TreeMap, that exposes its first arraySize entries by index and
 * the rest as overflow. Writes go through putEntry until makeImmutable is called, after which
 * putEntry throws.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map sorted by key whose first arraySize entries are reached by index, the rest as overflow.
 * Once made immutable, putEntry throws.
 */
public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public final int arraySize;
    public final TreeMap<K, V> entries = new TreeMap<>();
    public boolean isImmutable;

    public SmallSortedMap(int arraySize) {
        this.arraySize = arraySize;
    }

    public static <K extends Comparable<K>, V> SmallSortedMap<K, V> newInstance(int arraySize) {
        return new SmallSortedMap<>(arraySize);
    }

    public int getNumArrayEntries() {
        // For example, with arraySize 3 and 5 entries this gives 3, so indices 0 to 2 are valid
        // and getOverflowEntries yields the last 2.
        return Math.min(entries.size(), arraySize);
    }

    public Entry<K, V> getArrayEntryAt(int index) {
        // Copies every entry into a list on each call, so indexed loops cost O(n) per step.
        return new ArrayList<>(entries.entrySet()).get(index);
    }

    public Iterable<Entry<K, V>> getOverflowEntries() {
        List<Entry<K, V>> all = new ArrayList<>(entries.entrySet());
        // The sublist is a view of a fresh copy, so later puts do not show up in it.
        return all.subList(getNumArrayEntries(), all.size());
    }

    public V putEntry(K key, V value) {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
        // Returns the value the key had before, or null if it was new.
        return entries.put(key, value);
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Before makeImmutable the set writes through to the map, so removing from it removes
        // entries.
        return isImmutable ? Collections.unmodifiableSet(entries.entrySet()) : entries.entrySet();
    }

    public Set<Entry<K, V>> descendingEntrySet() {
        return entries.descendingMap().entrySet();
    }

    public void makeImmutable() {
        isImmutable = true;
    }
}
