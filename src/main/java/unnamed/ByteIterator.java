package unnamed;

/**
 * Byte iterator that cannot remove elements. next delegates to nextByte.
 */
public abstract class ByteIterator implements ByteIterator2 {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Byte next() {
        return nextByte();
    }
}
