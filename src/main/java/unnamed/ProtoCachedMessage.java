package unnamed;

import java.io.IOException;

/**
 * A protocol buffer message: its encoded size, its encoding, and reading its fields from input.
 */
public abstract class ProtoCachedMessage {
    /**
     * The size last computed, or -1.
     */
    public volatile int cachedSize = -1;

    public int getSerializedSize() {
        return 0;
    }

    public void writeTo(ProtoOutput output) throws ProtoException {
    }

    public abstract ProtoCachedMessage mergeFrom(ProtoInput input) throws IOException;
}
