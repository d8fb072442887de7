package unnamed;

import java.io.IOException;

/**
 * A protocol buffer could not be read or written.
 */
public class ProtoException extends IOException {

    public ProtoException(String message) {
        super(message);
    }
}
