/*
 * Base for self-typed message builders: subclasses supply the byte-range merge and the same-type
 * message merge, and this class adds a whole-array overload and a type-checked generic merge. Both
 * concrete merges here return the builder itself, so calls can be chained.
 */
package unnamed;

public abstract class AbstractMessageLiteBuilder<MessageType extends LiteMessageBase<MessageType, BuilderType>, BuilderType extends AbstractMessageLiteBuilder<MessageType, BuilderType>> implements MessageLiteBuilder {
    public abstract BuilderType mergeFromByteArray(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistry);

    public abstract BuilderType mergeFromMessage(MessageType messageType);

    public final BuilderType mergeFromByteArray(byte[] data, ExtensionRegistryLite extensionRegistry) {
        mergeFromByteArray(data, 0, data.length, extensionRegistry);
        return (BuilderType) this;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(LiteMessage message) {
        // The check uses the runtime class of the default instance, so a message of another type
        // fails here instead of at the unchecked cast below.
        if (!getDefaultInstanceForType().getClass().isInstance(message)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        mergeFromMessage((MessageType) message);
        return this;
    }
}
