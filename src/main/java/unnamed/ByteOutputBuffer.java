/*
 * Wraps a byte array of fixed size in a writer made by ProtoMessageSizer.newInstance. Callers
 * write through getOutput() and then call finish(), which flushes the writer and returns the same
 * array wrapped as a ByteString.
 */
package unnamed;

public final class ByteOutputBuffer {
    public final byte[] buffer;
    public final ProtoMessageSizer output;

    public ByteOutputBuffer(int count) {
        this.buffer = new byte[count];
        this.output = ProtoMessageSizer.newInstance(this.buffer);
    }

    /**
     * The second argument is not used; this behaves exactly like the single-argument constructor.
     */
    public ByteOutputBuffer(int count, ByteStringIterator ignored) {
        this(count);
    }

    public final ProtoMessageSizer getOutput() {
        return this.output;
    }

    public final ByteString finish() {
        this.output.flush();
        return new ByteArrayOutput(this.buffer);
    }
}
