/*
 * Describes a message type: its default instance, syntax code and message-set wire format flag.
 */
package unnamed;

public interface MessageSource {

    LiteMessage getDefaultInstance();

    int getSyntax();

    boolean isMessageSetWireFormat();
}
