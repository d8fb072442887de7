package unnamed;

import java.io.InputStream;

public final class StreamLimiter {
    // a null output stream is made here and not kept
    static {
        new NullOutputStream();
    }

    // the limit is fixed at 1 MiB; maxSize is not used
    public static InputStream limitStream(InputStream inputStream, long maxSize) {
        // 1048576 is 1024 * 1024 bytes, the 1 MiB cap.
        return new LimitedInputStream(inputStream, 1048576L);
    }
}
