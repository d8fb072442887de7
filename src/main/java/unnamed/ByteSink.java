/*
 * Abstract destination that takes a span of a byte array, given by offset and length.
 */
package unnamed;

public abstract class ByteSink {

    public abstract void write(byte[] input, int off, int len);
}
