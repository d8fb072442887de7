/*
 * Declares, for one extension schema, the steps a runtime needs for a message's extensions:
 * checking whether a type has them, reading the read-only or mutable field set, freezing it,
 * looking up an extension by field number in a registry, and sizing, writing and parsing one
 * entry.
 */
package unnamed;

import java.util.Map;

/**
 * How the extensions of a message are found, sized, written and read.
 */
public abstract class ExtensionSchemaBase<T> {

    public abstract boolean hasExtensions(MessageLite defaultInstance);

    public abstract FieldSet<?> getExtensions(Object message);

    public abstract FieldSet<?> getMutableExtensions(Object message);

    public abstract void makeImmutable(Object message);

    public abstract Object findExtensionByNumber(ExtensionRegistryLite extensionRegistry, MessageLite defaultInstance, int fieldNumber);

    public abstract int computeSize(Map.Entry<?, ?> extension);

    public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> extension);

    /**
     * Generic in the unknown-field types, so a caller's unknownFields value can be passed in and a
     * value of the same type returned.
     */
    public abstract <UT, UB> UB parseExtension(FieldReader reader, Object extension, ExtensionRegistryLite extensionRegistry,
                                               FieldSet<?> extensions, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldSchema);

    public abstract void parseFromReader(FieldReader reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<?> extensions);

    public abstract void parseFromBytes(ByteString input, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<?> extensions);
}
