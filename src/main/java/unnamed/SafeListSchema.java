/*
 * Reaches a message's list field by its memory offset and swaps in a modifiable copy when the
 * stored list is not modifiable. Merging appends the source list to the destination list. When the
 * destination list is empty, the destination's field is set to the source's list object rather
 * than to a copy.
 */
package unnamed;

import java.util.List;

/**
 * The list schema for fields that always hold an ImmutableAwareList.
 */
public final class SafeListSchema extends ListFieldSchema {

    public SafeListSchema(ConstructorToken token) {
    }

    public static <E> ImmutableAwareList<E> getList(Object message, long offset) {
        return (ImmutableAwareList<E>) FieldAccess.getObject(message, offset);
    }

    @Override
    public void makeImmutableListAt(Object message, long offset) {
        getList(message, offset).makeImmutable();
    }

    @Override
    public <L> void mergeListsAt(Object destination, Object source, long offset) {
        ImmutableAwareList<L> mine = getList(destination, offset);
        ImmutableAwareList<L> other = getList(source, offset);
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!mine.isModifiable()) {
                // The copy is sized for both lists: 3 and 2 elements give room for 5.
                mine = mine.mutableCopyWithCapacity(size + otherSize);
            }
            mine.addAll(other);
        }
        // If the destination was empty, the source's list is stored as it is; if the source was
        // empty, the destination keeps its own list.
        FieldAccess.putObject(destination, offset, size > 0 ? mine : other);
    }

    @Override
    public <L> List<L> mutableListAt(Object message, long offset) {
        ImmutableAwareList<L> list = getList(message, offset);
        if (!list.isModifiable()) {
            int size = list.size();
            // An empty list gets room for 10, a full one twice its size.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            FieldAccess.putObject(message, offset, list);
        }
        return list;
    }
}
