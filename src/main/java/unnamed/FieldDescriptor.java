/*
 * Describes one field to message-handling code: its number, its lite and Java types, whether it is
 * repeated or packed, and how a value is merged from one message or builder into another.
 */
package unnamed;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends
        Comparable<T> {
    int getNumber();

    MessageLiteBuilder internalMergeFrom(MessageLiteBuilder to, MessageLite from);


    Message internalMergeFrom(Message to, Message from);


    FieldType getLiteType();

    JavaType getLiteJavaType();

    boolean isRepeated();


    boolean isPacked();

    EnumLiteMap<?> getContainingType();
}
