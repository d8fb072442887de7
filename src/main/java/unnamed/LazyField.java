package unnamed;

/**
 * A message field kept as its encoded bytes. Reading its value is not supported by this runtime.
 */
public class LazyField {
    public final ByteString bytes;

    public LazyField(ByteString bytes) {
        this.bytes = bytes;
    }

    public int getSerializedSize() {
        return bytes.size();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException("Lazy fields are not read by this runtime.");
    }
}
