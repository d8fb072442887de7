/*
 * List of boxed longs that adds a primitive append, a primitive read and a sized copy.
 */
package unnamed;

public interface LongList
        extends ImmutableAwareList<Long> {

    void addLong(long element);

    long getLong(int index);

    LongList copyWithCapacity(int capacity);

}
