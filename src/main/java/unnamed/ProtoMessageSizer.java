package unnamed;

/**
 * An output over a whole array, and the sizes of fields that hold messages.
 */
public class ProtoMessageSizer extends ProtoOutput {

    public ProtoMessageSizer(byte[] buffer) {
        super(buffer, 0, buffer.length);
    }

    public static ProtoMessageSizer newInstance(byte[] buffer) {
        return new ProtoMessageSizer(buffer);
    }

    public static int computeMessageSize(int fieldNumber, ProtoCachedMessage value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    /**
     * Writes go straight into the array, so nothing waits to be flushed.
     */
    public void flush() {
    }
}
