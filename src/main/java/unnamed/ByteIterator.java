package unnamed;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte> {


    /**
     * Returns the next byte from this iterator.
     */
    byte nextByte();
}
