package unnamed;

/**
 * The self-bounded type limits comparison to descriptors of the same implementing type.
 */
public interface FieldDescriptor<T extends FieldDescriptor<T>> extends
        Comparable<T> {
    int getNumber();

    MessageLiteBuilder getDefaultValue(MessageLiteBuilder type, MessageLite message);


    Message getMessageType(Message type, Message other);


    FieldType getLiteType();

    JavaType getLiteJavaType();

    boolean isRepeated();


    boolean isPacked();

    TypeBound<?> getContainingType();
}
