package unnamed;

import java.io.IOException;

/**
 * A sink that can be flushed and closed.
 */
public interface Closeable extends java.io.Closeable {

    void flush();

    @Override
    void close() throws IOException;
}
