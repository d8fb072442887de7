/*
 * Static sizes, in bytes, of values in protocol buffer wire format. Fixed-width types return
 * constants, and varint types defer to ProtoOutput's varint sizing. Length-delimited values add
 * the varint size of their length to the length itself. The WithTag forms add the tag's size in
 * front.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The encoded sizes of protocol buffer values, without or with their tag.
 */
public final class CodedOutputStream {

    public static int computeTagSize(int fieldNumber) {
        return ProtoOutput.computeTagSize(fieldNumber);
    }

    public static int computeLengthSize(int length) {
        return ProtoOutput.computeRawVarint32Size(length);
    }

    public static int computeBoolSizeNoTag(boolean value) {
        return 1;
    }

    public static int computeDoubleSizeNoTag(double value) {
        return 8;
    }

    public static int computeFloatSizeNoTag(float value) {
        return 4;
    }

    public static int computeFixed32SizeNoTag(int value) {
        return 4;
    }

    public static int computeFixed64SizeNoTag(long value) {
        return 8;
    }

    public static int computeSFixed32SizeNoTag(int value) {
        return 4;
    }

    public static int computeSFixed64SizeNoTag(long value) {
        return 8;
    }

    public static int computeInt32SizeNoTag(int value) {
        // A negative int32 is written as ten bytes, like an int64.
        return value >= 0 ? ProtoOutput.computeRawVarint32Size(value) : 10;
    }

    /**
     * Enums are sized like int32, so a negative enum number also takes ten bytes.
     */
    public static int computeEnumSizeNoTag(int value) {
        return computeInt32SizeNoTag(value);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return ProtoOutput.computeRawVarint32Size(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return ProtoOutput.computeRawVarint64Size(value);
    }

    public static int computeUInt64SizeNoTag(long value) {
        return ProtoOutput.computeRawVarint64Size(value);
    }

    /**
     * ZigZag maps small magnitudes to small numbers: -1 becomes 1 and 1 becomes 2, one byte each,
     * where plain int32 spends ten bytes on -1.
     */
    public static int computeSInt32SizeNoTag(int value) {
        return computeUInt32SizeNoTag((value << 1) ^ (value >> 31));
    }

    public static int computeSInt64SizeNoTag(long value) {
        return computeUInt64SizeNoTag((value << 1) ^ (value >> 63));
    }

    /**
     * Counts UTF-8 bytes, not chars, so a character that encodes to two bytes adds 2.
     */
    public static int computeStringSizeNoTag(String value) {
        return computeLengthDelimitedSize(value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static int computeByteArraySizeNoTag(byte[] value) {
        return computeLengthDelimitedSize(value.length);
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return computeLengthDelimitedSize(value.size());
    }

    /**
     * No length prefix is added for a group, unlike a message.
     */
    public static int computeGroupSizeNoTag(MessageLite value) {
        return value.getSerializedSize();
    }

    public static int computeMessageSizeNoTag(MessageLite value) {
        return computeLengthDelimitedSize(value.getSerializedSize());
    }

    public static int computeMessageSizeWithTag(int fieldNumber, MessageLite value) {
        return computeTagSize(fieldNumber) + computeMessageSizeNoTag(value);
    }

    public static int computeLazyFieldSizeNoTag(LazyField value) {
        return computeLengthDelimitedSize(value.getSerializedSize());
    }

    public static int computeLazyFieldSizeWithTag(int fieldNumber, LazyField value) {
        return computeTagSize(fieldNumber) + computeLazyFieldSizeNoTag(value);
    }

    /**
     * For example, a 200-byte payload needs a 2-byte varint for its length, 202 bytes in all.
     */
    public static int computeLengthDelimitedSize(int length) {
        return computeLengthSize(length) + length;
    }
}
