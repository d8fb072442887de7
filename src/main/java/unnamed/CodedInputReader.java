/*
 * Abstract reader for protocol-buffer-style encoded input, covering tags, varints, fixed-width and
 * zigzag numbers, strings, bytes and nested messages. The static factories build an array-backed
 * reader over the given slice, and subclasses supply every read and limit operation. The base
 * class itself holds only the last tag, the recursion allowance and the zigzag decoding helpers.
 */
package unnamed;

public abstract class CodedInputReader {
    public static CodedInputReader newInstance(byte[] buffer, int offset, int length) {
        // This overload builds a reader that is not marked immutable.
        return newInstance(buffer, offset, length, false);
    }

    public static CodedInputReader newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        CodedInputReader reader = new ArrayInputReader(buffer, offset, length, immutable, null);
        try {
            // Reading is capped at length bytes. The checked exception is rethrown unchecked because a
            // new reader with a valid length is not expected to fail.
            reader.pushLimit(length);
            return reader;
        } catch (InvalidInputException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int lastTag;
    /**
     * Default nesting allowance, which setRecursionLimit replaces.
     */
    public int recursionLimit = 100;
    public ReaderState bufferState;

    public CodedInputReader() {
    }

    public abstract int getBytesUntilLimit();

    public abstract void checkLastTagWas(int value) throws InvalidInputException;

    public abstract boolean isAtEnd();

    public abstract int getTotalBytesRead();

    public abstract int readTag();

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract long readUInt64();

    public abstract boolean readBoolean();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract <T extends MessageLite> T readMessage(MessageParser<T> parser, ExtensionRegistryLite extensionRegistryLite) throws InvalidInputException;

    public abstract ByteString readBytes();

    public abstract int readUInt32();

    public abstract int readSFixed32();

    public abstract long readFixed64();

    public abstract int readFixed32();

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract boolean skipField(int tag) throws InvalidInputException;

    public abstract void setSizeLimit(int limit);

    public abstract int pushLimit(int byteLimit) throws InvalidInputException;

    public abstract void popLimit(int oldLimit) throws InvalidInputException;

    public abstract int getPosition();

    public final int setRecursionLimit(int limit) {
        if (limit < 0) {
            // A negative limit is rejected; 47 is only the builder's starting capacity.
            throw new IllegalArgumentException(new StringBuilder(47).append("Recursion limit cannot be negative: ").append(limit).toString());
        }
        // The previous limit is returned so a caller can restore it after a temporary change.
        int previousLimit = this.recursionLimit;
        this.recursionLimit = limit;
        return previousLimit;
    }

    public static int decodeZigZag32(int n) {
        // Maps zigzag-encoded values back to signed ones: the low bit selects the sign and the
        // rest is shifted right, so 3 gives -1 ^ 1 = -2 and 4 gives 0 ^ 2 = 2.
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZag64(long n) {
        // Same mapping on 64 bits; the unsigned shift stops the top bit from spreading, so 1
        // decodes to -1.
        return -(n & 1) ^ (n >>> 1);
    }

    public abstract long readSInt64();

    public abstract long readRawVarint64();


}
