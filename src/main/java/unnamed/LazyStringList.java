/*
 * List of strings whose elements are stored as String, ByteString or byte[] and decoded to String
 * lazily. get writes the decoded String back only when the bytes are valid UTF-8, so invalid data
 * is decoded again on each read. getRaw returns the stored form untouched. Mutators call
 * checkMutable first and bump modCount. EMPTY is a shared instance made immutable when the class
 * loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends ProtoAbstractList
        implements StringList, RandomAccess {

    public static final LazyStringList EMPTY;

    static {
        EMPTY = new LazyStringList();
        EMPTY.makeImmutable();
    }

    /**
     * Backing storage of mixed String, ByteString and byte[] elements; get may replace an element
     * with its decoded String.
     */
    public final List<Object> list;

    public LazyStringList() {
        this(10);
    }

    public LazyStringList(int capacity) {
        this(new ArrayList<Object>(capacity));
    }

    public LazyStringList(
            ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public StringList getUnmodifiableView() {
        // An unmodifiable list returns itself since no wrapper is needed, while a modifiable one
        // is wrapped so the view cannot change it.
        if (isModifiable()) {
            return new UnmodifiableStringList(this);
        }
        return this;
    }

    @Override
    public ImmutableAwareList mutableCopyWithCapacity(
            int capacity) {
        // A capacity below the current size is rejected; for example size 5 with capacity 3
        // throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<>(capacity);
        newList.addAll(list);
        return new LazyStringList(newList);
    }

    public static String toUtf8String(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            return ((ByteString) o).toStringUtf8();
        } else {
            // Anything that is neither String nor ByteString is assumed to be byte[], so other
            // types fail the cast.
            return ProtoInternal.decodeUtf8((byte[]) o);
        }
    }

    @Override
    public void add(ByteString element) {
        checkMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public void add(int index, Object element) {
        // The cast comes before checkMutable, so a non-String element throws ClassCastException
        // even on an immutable list.
        String s = (String) element;
        checkMutable();
        list.add(index, s);
        modCount++;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        checkMutable();
        Collection<?> collection = c;
        if (collection instanceof StringList) {
            // Another StringList is added through asUnmodifiableList, which for a LazyStringList
            // exposes its raw elements, so bytes are copied undecoded.
            collection = ((StringList) collection).asUnmodifiableList();
        }
        boolean ret = list.addAll(index, collection);
        modCount++;
        return ret;
    }

    @Override
    public boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public void clear() {
        checkMutable();
        list.clear();
        modCount++;
    }

    @Override
    public Object get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                list.set(index, s);
            }
            return s;
        }
        byte[] ba = (byte[]) o;
        String s = ProtoInternal.decodeUtf8(ba);
        if (ProtoInternal.isValidUtf8(ba)) {
            list.set(index, s);
        }
        return s;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        Object o = list.remove(index);
        modCount++;
        return toUtf8String(o);
    }

    @Override
    public Object set(int index, Object element) {
        String s = (String) element;
        checkMutable();
        // Returns the previous element decoded to String, whatever form it was stored in.
        return toUtf8String(list.set(index, s));
    }

    @Override
    public int size() {
        return list.size();
    }
}
