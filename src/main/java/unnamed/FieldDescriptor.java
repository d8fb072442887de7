package unnamed;

/**
 * The self-bounded type limits comparison to descriptors of the same implementing type.
 */
public interface FieldDescriptor<T extends FieldDescriptor<T>> extends
        Comparable<T> {
    int getNumber();

    MessageLiteBuilder getDefaultValue(MessageLiteBuilder type, MessageLite message);


    MessageType getMessageType(MessageType type, MessageType other);


    LiteType getLiteType();

    boolean isRepeated();


    boolean isPacked();

    ContainingType getContainingType();
}
