/*
 * Decodes protocol buffer wire data from a slice of a byte array, moving position forward as each
 * tag, varint, fixed-width value, string, byte string or nested message is read. Nested messages
 * work through a limit stack: readMessage pushes a limit of the message length, lets the parser
 * read until readTag returns 0 at that limit, then restores the outer limit. lastTag, set by
 * readTag, is what group and message ends are checked against.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads protocol buffer fields from a byte array.
 */
public final class ArrayInputReader extends CodedInputReader {
    public final byte[] buffer;
    public final int start;
    public final int end;
    public final boolean immutable;
    /**
     * Absolute index into buffer of the next byte to read, kept between start and end.
     */
    public int position;
    /**
     * The limit as a count of bytes read, or Integer.MAX_VALUE.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public int sizeLimit = Integer.MAX_VALUE;
    public int recursionDepth;

    public ArrayInputReader(byte[] buffer, int offset, int length, boolean immutable, ConstructorToken token) {
        this.buffer = buffer;
        this.start = offset;
        this.end = offset + length;
        this.position = offset;
        this.immutable = immutable;
    }

    public int readEnd() {
        // currentLimit is counted from start, so with start 10, end 50 and currentLimit 5, reading
        // stops at index 15.
        return currentLimit == Integer.MAX_VALUE ? end : Math.min(end, start + currentLimit);
    }

    public static InvalidInputException truncated() {
        return new InvalidInputException("While parsing a protocol message, the input ended unexpectedly.");
    }

    @Override
    public int getBytesUntilLimit() {
        // -1 means no limit is pushed; otherwise a limit of 20 after 12 bytes read leaves 8.
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - getTotalBytesRead();
    }

    @Override
    public void checkLastTagWas(int value) {
        if (lastTag != value) {
            throw new InvalidInputException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public boolean isAtEnd() {
        return position == readEnd();
    }

    @Override
    public int getTotalBytesRead() {
        return position - start;
    }

    @Override
    public int getPosition() {
        return getTotalBytesRead();
    }

    @Override
    public int readTag() {
        // At the limit or the slice end, 0 is returned and stored as lastTag, which is what
        // readMessage's checkLastTagWas(0) expects.
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // The field number is tag >>> 3 and the wire type is tag & 7; tag 26 is field 3, wire type
        // 2. Field number 0 is rejected.
        if (lastTag >>> 3 == 0) {
            throw new InvalidInputException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public byte readRawByte() {
        if (position == readEnd()) {
            throw truncated();
        }
        return buffer[position++];
    }

    public int readRawVarint32() {
        // Keeps the low 32 bits of the 64-bit read, so a negative int32 sent as a ten-byte varint
        // decodes correctly.
        return (int) readRawVarint64();
    }

    @Override
    public long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // Each byte gives 7 bits, least significant group first; bytes 0xAC 0x02 give 44 | 2
            // << 7 = 300.
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached after ten bytes that all had the continuation bit set.
        throw new InvalidInputException("CodedInputStream encountered a malformed varint.");
    }

    public long readRawLittleEndian(int size) {
        long result = 0;
        for (int i = 0; i < size; i++) {
            // Byte i lands in bits 8*i, so bytes 01 02 00 00 read as 0x0201 = 513.
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public int readLength() {
        int size = readRawVarint32();
        // Lengths past the current limit or the slice end are rejected before any bytes are
        // consumed.
        if (size < 0 || size > readEnd() - position) {
            throw truncated();
        }
        return size;
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readFixed64());
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readFixed32());
    }

    @Override
    public long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public boolean readBoolean() {
        return readRawVarint64() != 0;
    }

    @Override
    public String readString() {
        int size = readLength();
        // Decodes without validation; the String constructor replaces malformed UTF-8 with
        // replacement characters.
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    @Override
    public String readStringRequireUtf8() {
        int size = readLength();
        byte[] bytes = Arrays.copyOfRange(buffer, position, position + size);
        // Validation runs on a copy before position moves, so a failure leaves position at the
        // string's first byte.
        if (!ProtoInternal.isValidUtf8(bytes)) {
            throw new InvalidInputException("Protocol message had invalid UTF-8.");
        }
        position += size;
        return ProtoInternal.decodeUtf8(bytes);
    }

    @Override
    public <T extends MessageLite> T readMessage(MessageParser<T> parser, ExtensionRegistryLite extensionRegistryLite) {
        int length = readLength();
        // recursionDepth counts open nested messages; at the inherited recursionLimit the read
        // fails before any limit is pushed.
        if (recursionDepth >= recursionLimit) {
            throw new InvalidInputException("Protocol message had too many levels of nesting.");
        }
        int oldLimit = pushLimit(length);
        recursionDepth++;
        T message = parser.parsePartialFrom(this, extensionRegistryLite);
        // Fails if the nested parser stopped on an end-group tag instead of at the message's end.
        checkLastTagWas(0);
        recursionDepth--;
        popLimit(oldLimit);
        return message;
    }

    @Override
    public ByteString readBytes() {
        int size = readLength();
        // The ByteString is built from a copy of the bytes, not from a view of buffer.
        ByteString bytes = new ByteString(Arrays.copyOfRange(buffer, position, position + size));
        position += size;
        return bytes;
    }

    @Override
    public int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public int readSFixed32() {
        return readFixed32();
    }

    @Override
    public long readFixed64() {
        return readRawLittleEndian(8);
    }

    @Override
    public int readFixed32() {
        return (int) readRawLittleEndian(4);
    }

    @Override
    public int readInt32() {
        return readRawVarint32();
    }

    @Override
    public long readInt64() {
        return readRawVarint64();
    }

    @Override
    public long readSInt64() {
        return decodeZigZag64(readRawVarint64());
    }

    /**
     * Skips the value of the field whose tag was just read. Returns false for an end-group tag.
     */
    @Override
    public boolean skipField(int tag) {
        // Wire types: 0 varint, 1 eight bytes, 2 length-prefixed, 3 group start, 4 group end, 5
        // four bytes; 6 and 7 are invalid.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawLittleEndian(8);
                return true;
            case 2:
                position += readLength();
                return true;
            case 3:
                int field;
                do {
                    field = readTag();
                } while (field != 0 && skipField(field));
                // The group must close with the same field number and wire type 4; start tag 11
                // (field 1) needs end tag 12.
                checkLastTagWas((tag >>> 3) << 3 | 4);
                return true;
            case 4:
                return false;
            case 5:
                readRawLittleEndian(4);
                return true;
            default:
                throw new InvalidInputException("Protocol message tag had invalid wire type.");
        }
    }

    @Override
    public void setSizeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Size limit cannot be negative: " + limit);
        }
        sizeLimit = limit;
    }

    @Override
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw new InvalidInputException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = getTotalBytesRead() + byteLimit;
        int oldLimit = currentLimit;
        // A nested limit may not reach past the enclosing one: with 10 bytes read, an outer limit
        // of 30 and a byteLimit of 25, the new limit 35 fails.
        if (newLimit > oldLimit) {
            throw truncated();
        }
        currentLimit = newLimit;
        // The caller must hand this value back to popLimit once the nested data is read.
        return oldLimit;
    }

    @Override
    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
    }
}
