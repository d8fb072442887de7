package unnamed;

/**
 * A protocol buffer message: whether its required fields are set, its encoded size and a builder
 * that starts from it.
 */
public interface MessageLite extends LiteMessage {

    boolean isInitialized();

    int getSerializedSize();

    MessageLiteBuilder toBuilder();
}
