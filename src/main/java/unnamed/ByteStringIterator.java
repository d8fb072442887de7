/*
 * Walks a ByteString one byte at a time from index zero, reading its size once in the constructor
 * so every hasNext check compares against that cached count.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends AbstractByteIterator {
    public final ByteString bytes;
    public int position = 0;
    public final int size;

    public ByteStringIterator(ByteString byteString) {
        this.bytes = byteString;
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        // At or past the end it throws NoSuchElementException and leaves position unchanged.
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.bytes.byteAt(i);
    }
}
