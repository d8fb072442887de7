package unnamed;

import java.util.function.Supplier;

/**
 * A message nested in TransferPayloadMessage; its fields are kept as read.
 */
public final class TransferRecord extends ProtoMessage<TransferRecord> {

    public static Supplier<TransferRecord> newFactory() {
        return TransferRecord::new;
    }
}
