package unnamed;

/**
 * The bytes that a ByteOutputBuffer was filled with, as a ByteString over its array.
 */
public final class ByteArrayOutput extends ByteString {

    public ByteArrayOutput(byte[] bytes) {
        super(bytes);
    }
}
