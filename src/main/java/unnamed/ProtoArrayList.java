/*
 * Wraps a backing List and forwards reads to it. Each change first checks the mutability flag, and
 * mutableCopyWithCapacity gives an unfrozen copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of field values that can be frozen.
 */
public final class ProtoArrayList<E> extends ProtoAbstractList<E> implements RandomAccess {
    /**
     * One shared empty list, frozen when the class loads, so any change to it throws.
     */
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>());

    static {
        EMPTY.makeImmutable();
    }

    public final List<E> list;

    public ProtoArrayList(List<E> list) {
        this.list = list;
    }

    @Override
    public ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity smaller than the current size is rejected.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        List<E> copy = new ArrayList<>(capacity);
        copy.addAll(list);
        return new ProtoArrayList<>(copy);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        // Adds and removes count as structural changes, so AbstractList iterators fail fast after
        // them; set does not count.
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return list.remove(index);
    }
}
