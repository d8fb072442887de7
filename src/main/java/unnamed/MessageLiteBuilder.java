package unnamed;

/**
 * Builds a message field by field.
 */
public interface MessageLiteBuilder {

    MessageLite getDefaultInstanceForType();

    MessageLiteBuilder mergeFrom(LiteMessage message);

    MessageLite build();
}
