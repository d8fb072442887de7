/*
 * Passes flush and close straight to the wrapped Closeable, so subclasses override only the calls
 * they change.
 */
package unnamed;

import java.io.IOException;

public abstract class DelegatingCloseable implements Closeable {
    /**
     * Assigned once in the constructor and never checked for null, so a null delegate fails on the
     * first flush or close.
     */
    public final Closeable delegate;

    public DelegatingCloseable(Closeable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
