package unnamed;

/**
 * Builds a MessageType from a CodedInputReader, consulting the extension registry.
 */
public interface MessageParser<MessageType> {

    public MessageType parsePartialFrom(CodedInputReader input,
                                        ExtensionRegistryLite extensionRegistry);
}
