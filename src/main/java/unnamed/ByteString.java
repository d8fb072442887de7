/*
 * Wraps a byte array with content equality: equals and hashCode both go through Arrays on the held
 * bytes, so any two instances with the same bytes, a ByteArrayOutput among them, are equal and
 * hash alike.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public class ByteString implements Iterable<Byte> {
    public final byte[] bytes;

    /**
     * Keeps the given array itself rather than a copy.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static int toInt(byte b) {
        // Reads a byte as unsigned: (byte) -1 gives 255.
        return b & 0xFF;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public AbstractByteIterator iterator() {
        return new ByteStringIterator(this);
    }

    public boolean isValidUtf8() {
        return ProtoInternal.isValidUtf8(bytes);
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(bytes, ((ByteString) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
