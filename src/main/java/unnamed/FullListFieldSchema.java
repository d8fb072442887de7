/*
 * Reads and writes list fields stored at raw offsets inside message objects through FieldAccess.
 * Before a write it swaps in a mutable list of the matching kind. When the message is finished it
 * replaces or freezes the list so it can't change. mergeListsAt() first calls mutableListAt() to
 * reserve room, then appends the other message's elements or takes its list whole.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FullListFieldSchema extends ListFieldSchema {
  /**
   * The runtime class that Collections.unmodifiableList returns for an empty list, used to
   * recognise wrapped lists.
   */
  public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

  public FullListFieldSchema() {
    super();
  }

  public FullListFieldSchema(ConstructorToken token) {
    this();
  }

  public static <E> List<E> getList(Object message, long offset) {
    return (List)FieldAccess.getObject(message, offset);
  }

  /**
   * The list at the offset must be non-null. For a non-empty unmodifiable list of 3 elements and
   * additionalCapacity 10, the copy is an ArrayList sized for 13.
   */
  public static <L> List<L> mutableListAt(Object message, long offset, int additionalCapacity) {
    // Fetch the list
    List<L> current = getList(message, offset);
    List<L> result;
    if (current.isEmpty()) {
      if (current instanceof StringList) {
        result = (List) new LazyStringList(additionalCapacity);
      } else if (current instanceof PrimitiveNonBoxingCollection && (current instanceof ImmutableAwareList)) {
        result = ((ImmutableAwareList<L>) current).mutableCopyWithCapacity(additionalCapacity);
      } else {
        result = new ArrayList<L>(additionalCapacity);
      }
    } else {
      if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
        ArrayList<L> newList = new ArrayList<L>(current.size() + additionalCapacity);
        newList.addAll(current);
        result = newList;
      } else if (current instanceof UnmodifiableStringList) {
        LazyStringList newList = new LazyStringList(current.size() + additionalCapacity);
        newList.addAll((UnmodifiableStringList) current);
        result = (List) newList;
      } else if ((current instanceof PrimitiveNonBoxingCollection)
          && (current instanceof ImmutableAwareList)) {
        ImmutableAwareList<L> immutableList = (ImmutableAwareList<L>) current;
        if (immutableList.isModifiable()) {
          // A list that is already modifiable is returned as it is, with nothing stored back.
          return current;
        }
        result = immutableList.mutableCopyWithCapacity(current.size() + additionalCapacity);
      } else {
        return current;
      }
    }

    // Store the potentially-new list back in `message`.
    FieldAccess.putObject(message, offset, result);
    
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final <L> List<L> mutableListAt(Object message, long offset) {
    // Adds room for 10 more elements by default.
    return mutableListAt(message, offset, 10);
  }

  @Override
  public final void makeImmutableListAt(Object message, long offset) {
    List<?> list = (List<?>) FieldAccess.getObject(message, offset);
    List<?> immutable;

    if (list instanceof StringList) {
      immutable = ((StringList) list).getUnmodifiableView();
    } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
      // Do nothing if the list is already immutable.
      return;
    } else if ((list instanceof PrimitiveNonBoxingCollection) && (list instanceof ImmutableAwareList)) {
      ImmutableAwareList<?> immutableAwareList = (ImmutableAwareList<?>) list;
      if (!immutableAwareList.isModifiable()) {
        // Do nothing if the list is already immutable.
        return;
      }
      // Freezes the list in place, so the field keeps the same object and needs no store.
      immutableAwareList.makeImmutable();
      return;
    } else {
      immutable = Collections.unmodifiableList(list);
    }
    FieldAccess.putObject(message, offset, immutable);
  }

  @Override
  public final <E> void mergeListsAt(
      Object message, Object other, long offset) {
    List<E> otherList = getList(other, offset);
    List<E> mine = mutableListAt(message, offset, otherList.size());

    int size = mine.size();
    int otherSize = otherList.size();
    // Elements are appended only when both lists have content.
    if (size > 0 && otherSize > 0) {
      mine.addAll(otherList);
    }

    // When this message's list is empty, the other message's list object itself is stored. For
    // example, sizes 0 and 5 store the other list and drop the fresh one.
    FieldAccess.putObject(message, offset, size > 0 ? mine : otherList);
  }
}
