package unnamed;

import java.util.function.Supplier;

/**
 * A message nested in TransferPayloadMessage; its fields are kept as read.
 */
public final class TransferItem extends ProtoMessage<TransferItem> {

    public static Supplier<TransferItem> newFactory() {
        return TransferItem::new;
    }
}
