package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * RandomAccess marks index access as fast, so callers may loop by index.
 */
public interface ImmutableAwareList<E> extends List<E>, RandomAccess {
    ImmutableAwareList<E> mutableCopyWithCapacity(int capacity);

    void makeImmutable();

    boolean isModifiable();
}
