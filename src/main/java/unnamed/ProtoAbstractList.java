package unnamed;

import java.util.AbstractList;

/**
 * A list that can be frozen: once made immutable, every change throws.
 */
public abstract class ProtoAbstractList<E> extends AbstractList<E> implements ImmutableAwareList<E> {
    public boolean isMutable = true;

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void checkMutable() {
        ensureIsMutable();
    }
}
