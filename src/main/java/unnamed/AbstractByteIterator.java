/*
 * Base for byte iterators: next() boxes nextByte(), and remove() always throws.
 */
package unnamed;

public abstract class AbstractByteIterator implements ByteIterator {
    /**
     * Final, so no subclass can support removal.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Byte next() {
        return nextByte();
    }
}
