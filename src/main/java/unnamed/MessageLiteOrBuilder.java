package unnamed;

/**
 * Implemented by a message and by its builder.
 */
public interface MessageLiteOrBuilder {
}
