/*
 * Encodes protocol buffer fields into a caller's byte array between offset and offset + length,
 * moving position forward as it writes. The static compute methods give the byte count a field
 * will take, so a caller can size a buffer or a length prefix before writing. Each write method
 * emits a tag varint and then the value. Every byte passes through writeRawByte or writeRawBytes,
 * which throw ProtoException rather than write past limit.
 */
package unnamed;

/**
 * Writes protocol buffer fields into a byte array.
 */
public class ProtoOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ProtoOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // limit is an exclusive end: offset 4 with length 10 allows bytes 4 through 13.
        this.limit = offset + length;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type fills the low three bits, which are zero after the shift, so adding it
        // never changes the varint's length.
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        // A negative int32 is written as ten bytes, like an int64.
        return computeTagSize(fieldNumber) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeRawVarint32Size(int value) {
        return computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        // Each byte carries seven bits: 300 takes two bytes, since 300 >>> 7 is 2, which fits in
        // seven bits.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void writeBool(int fieldNumber, boolean value) throws ProtoException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeInt32(int fieldNumber, int value) throws ProtoException {
        writeTag(fieldNumber, 0);
        // The int widens to a long with its sign, so -1 becomes ten bytes, as computeInt32Size
        // counts it.
        writeRawVarint64(value);
    }

    public void writeMessage(int fieldNumber, ProtoCachedMessage value) throws ProtoException {
        writeTag(fieldNumber, 2);
        // The length prefix must equal the number of bytes writeTo then emits.
        writeRawVarint64(value.getSerializedSize());
        value.writeTo(this);
    }

    public void writeTag(int fieldNumber, int wireType) throws ProtoException {
        writeRawVarint64(fieldNumber << 3 | wireType);
    }

    public void writeRawVarint64(long value) throws ProtoException {
        while ((value & ~0x7FL) != 0) {
            // The low seven bits go out with the continuation bit set: 300 writes 0xAC, then 0x02.
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawByte(int value) throws ProtoException {
        if (position == limit) {
            throw new ProtoException("Out of space: position " + position + ", limit " + limit);
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] value, int offset, int length) throws ProtoException {
        // The whole length is checked before copying, so a failing call writes nothing and leaves
        // position unchanged.
        if (limit - position < length) {
            throw new ProtoException("Out of space: position " + position + ", limit " + limit);
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }
}
