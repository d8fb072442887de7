/*
 * Reads protocol buffer wire data from a slice of a byte array by moving a single position
 * forward. Every read stops at the nearer of the slice's end and currentLimit. readMessage narrows
 * that limit to an embedded message's length and lets the message read fields until readTag
 * returns 0. It then restores the outer limit. skipField passes over one value by its wire type
 * and, for a group, over each nested field down to its end-group tag.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.Supplier;

/**
 * Reads protocol buffer fields from a byte array.
 */
public final class ProtoInput {
    public final byte[] buffer;
    public final int bufferStart;
    /**
     * Exclusive end of the slice, as an absolute index into buffer.
     */
    public final int bufferEnd;
    public int position;
    /**
     * Absolute index where the current embedded message ends; Integer.MAX_VALUE while no message
     * is being read.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public int lastTag;

    public ProtoInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.bufferEnd = offset + length;
        this.position = offset;
    }

    /**
     * Returns 0 at the end of the input or of the current limit.
     */
    public int readTag() throws IOException {
        if (position == Math.min(bufferEnd, currentLimit)) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // Field number 0 is invalid, and 0 is also the end marker this method returns, so a zero
        // read from the data is rejected.
        if (lastTag == 0) {
            throw new ProtoException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public boolean readBool() throws IOException {
        return readRawVarint32() != 0;
    }

    public <T extends ProtoCachedMessage> T readMessage(Supplier<T> factory) throws IOException {
        int length = readRawVarint32();
        int oldLimit = pushLimit(length);
        T message = factory.get();
        message.mergeFrom(this);
        // A non-zero lastTag means mergeFrom stopped at an end-group tag instead of at the pushed
        // limit.
        if (lastTag != 0) {
            throw new ProtoException("Protocol message end-group tag did not match expected tag.");
        }
        // Restoring the outer limit lets the caller go on reading its own remaining fields.
        currentLimit = oldLimit;
        return message;
    }

    /**
     * Skips the value of the field whose tag was just read. Returns false for an end-group tag.
     */
    public boolean skipField(int tag) throws IOException {
        // The low three bits of a tag hold the wire type; the remaining bits hold the field
        // number.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                int field;
                do {
                    field = readTag();
                } while (field != 0 && skipField(field));
                // The matching end-group tag has the same field number with wire type 4. For a
                // start tag of 11 (field 1, type 3), that is (11>>>3)<<3|4 = 12.
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new ProtoException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                // An end-group tag has no value to skip; false tells a group-reading loop to stop.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new ProtoException("Protocol message tag had invalid wire type.");
        }
    }

    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        // Each byte adds seven low-order bits, and a set high bit means more bytes follow. For
        // example, bytes 0xAC 0x02 give 0x2C | 2<<7 = 300. At most ten bytes are read before the
        // varint counts as malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoException("CodedInputStream encountered a malformed varint.");
    }

    public byte readRawByte() throws IOException {
        if (position == Math.min(bufferEnd, currentLimit)) {
            throw new ProtoException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return buffer[position++];
    }

    public void skipRawBytes(int size) throws IOException {
        // Negative sizes are rejected as well as sizes that run past the end.
        if (size < 0 || position + size > Math.min(bufferEnd, currentLimit)) {
            throw new ProtoException("While parsing a protocol message, the input ended unexpectedly.");
        }
        position += size;
    }

    /**
     * Limits reading to the next byteLimit bytes; returns the limit to restore afterwards.
     */
    public int pushLimit(int byteLimit) throws ProtoException {
        int newLimit = position + byteLimit;
        // A nested limit may not go past the one around it, so an embedded length that overruns
        // its parent fails here.
        if (byteLimit < 0 || newLimit > currentLimit) {
            throw new ProtoException("While parsing a protocol message, the input ended unexpectedly.");
        }
        int oldLimit = currentLimit;
        currentLimit = newLimit;
        return oldLimit;
    }

    public int getPosition() {
        return position;
    }

    public void rewindToPosition(int position) {
        this.position = position;
    }

    /**
     * offset is an absolute index into buffer, as getPosition returns it, and the bytes are copied
     * out.
     */
    public byte[] getData(int offset, int length) {
        return Arrays.copyOfRange(buffer, offset, offset + length);
    }
}
