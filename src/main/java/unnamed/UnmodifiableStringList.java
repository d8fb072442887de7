/*
 * Wraps a LazyStringList and forwards every read to it, so later changes to the wrapped list show
 * through. It has no write path of its own.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view of a LazyStringList.
 */
public final class UnmodifiableStringList extends AbstractList implements StringList, RandomAccess {
    public final LazyStringList list;

    public UnmodifiableStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public void add(ByteString element) {
        // Adding bytes is refused, as are the List writes that AbstractList leaves unsupported by
        // default.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> asUnmodifiableList() {
        return list.asUnmodifiableList();
    }

    @Override
    public StringList getUnmodifiableView() {
        return this;
    }
}
