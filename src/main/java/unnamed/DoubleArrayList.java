/*
 * Growable list of primitive doubles backed by an array whose first size slots hold the elements;
 * slots past size are spare capacity. Each mutator calls ensureIsMutable first and moves elements
 * with System.arraycopy, and structural changes bump modCount. Boxed List calls such as add, get
 * and set convert through Double. Equality and hashing use each double's bit pattern.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList
        extends ProtoAbstractList
        implements ImmutableAwareList, PrimitiveNonBoxingCollection, RandomAccess {

    static {
        new DoubleArrayList(new double[0], 0).makeImmutable();
    }

    public double[] data;

    public int size;

    public DoubleArrayList() {
        this(new double[10], 0);
    }

    public DoubleArrayList(double[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public ImmutableAwareList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off live elements. An equal or larger capacity keeps
        // them all and pads with zeros, e.g. size 3 with capacity 8 gives an 8-slot array.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(data, capacity), size);
    }


    public void addDouble(double element) {
        insertValue(size, element);
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public void insertValue(int index, double element) {
        ensureIsMutable();
        // Unlike checkIndex, an index equal to size is allowed here, which is how addDouble
        // appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (size < data.length) {
            // With spare room, the tail from index onward moves right one slot in place; at index
            // == size the copy length is zero.
            System.arraycopy(data, index, data, index + 1, size - index);
        } else {
            // Grows by about half plus one: size 10 gives 16, and size 0 gives 1, so growth never
            // stalls on an empty array.
            double[] newArray = new double[size * 3 / 2 + 1];
            System.arraycopy(data, 0, newArray, 0, index);
            System.arraycopy(data, index, newArray, index + 1, size - index);
            data = newArray;
        }

        data[index] = element;
        ++size;
        ++modCount;
    }

    @Override
    public void add(int index, Object element) {
        insertValue(index, (Double) element);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        ProtoInternal.checkNotNull(collection);

        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }

        DoubleArrayList list = (DoubleArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Guards the int sum size + list.size against wrapping past Integer.MAX_VALUE.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the needed length, e.g. size 10 plus 5 into a 10-slot array gives 15
        // slots with no spare room.
        if (newSize > data.length) {
            data = Arrays.copyOf(data, newSize);
        }

        System.arraycopy(list.data, 0, data, size, list.size);
        size = newSize;
        ++modCount;

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList)) {
            return super.equals(o);
        }

        DoubleArrayList other = (DoubleArrayList) o;
        if (size != other.size) {
            return false;
        }

        final double[] arr = other.data;
        for (int i = 0; i < size; i++) {
            // Bit comparison makes NaN equal to NaN but 0.0 differ from -0.0, which keeps it
            // consistent with hashCode below.
            if (Double.doubleToLongBits(data[i]) != Double.doubleToLongBits(arr[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + ProtoInternal.hashLong(Double.doubleToLongBits(data[i]));
        }
        return result;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        final double value = data[index];
        if (index < size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        size--;
        ++modCount;
        return value;
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        for (int i = 0; i < size; i++) {
            // data[i] is boxed to Double, so only a Double argument with the same bits can match,
            // and only the first match is removed.
            if (o.equals(data[i])) {
                System.arraycopy(data, i + 1, data, i, size - i - 1);
                size--;
                ++modCount;
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Moves the elements from toIndex onward down to fromIndex, e.g. size 6 with range 1 to 3
        // keeps elements 0, 3, 4 and 5, and size becomes 4.
        System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        ++modCount;
    }

    @Override
    public Object set(int index, Object element) {
        // Unboxing happens before the mutability and index checks, so a non-Double element throws
        // ClassCastException first. set changes no structure, so modCount is left alone.
        double value = (Double) element;
        ensureIsMutable();
        checkIndex(index);
        final double previousValue = data[index];
        data[index] = value;
        return previousValue;
    }

    @Override
    public int size() {
        return size;
    }

    public String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
