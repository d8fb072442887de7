package unnamed;

/**
 * Initializing any subclass runs this static block first.
 */
public abstract class AbstractParser<MessageType extends LiteMessage>
        implements MessageParser<MessageType> {

    // Makes sure the extension registry is initialized before any parser is used.
    static {
        ExtensionRegistryHolder.initialize();
    }

}
