package unnamed;

import java.io.OutputStream;

/**
 * The output stream that discards whatever is written to it.
 */
public final class NullOutputStream extends OutputStream {

    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
