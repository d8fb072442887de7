package unnamed;

/**
 * A message that AbstractMessageLiteBuilder builds.
 */
public abstract class LiteMessageBase<MessageType extends LiteMessageBase<MessageType, BuilderType>,
        BuilderType extends AbstractMessageLiteBuilder<MessageType, BuilderType>> implements MessageLite {
}
