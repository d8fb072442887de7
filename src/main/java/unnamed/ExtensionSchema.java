/*
 * Adapts extendable lite messages to the extension schema. Reads come from the message's
 * unknownFields set, writes go to the set from mutableFields, and number lookups are passed
 * straight to ExtensionRegistryLite.
 */
package unnamed;

import java.util.Map;

/**
 * Extension schema where only extension access works. Size computation, serialization and every
 * parse method throw NoSuchMethodError.
 */
public final class ExtensionSchema extends ExtensionSchemaBase<Object> {

    @Override
    public final int computeSize(Map.Entry<?, ?> extension) {
        extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final FieldSet<?> getExtensions(Object obj) {
        // The cast is unchecked, so an object that is not LiteMessage.Extendable raises
        // ClassCastException here.
        return ((LiteMessage.Extendable) obj).unknownFields;
    }

    @Override
    public final Object findExtensionByNumber(ExtensionRegistryLite extensionRegistry, MessageLite defaultInstance, int fieldNumber) {
        // The registry does the lookup, keyed by the containing message's default instance and the
        // field number.
        return extensionRegistry.findExtension(defaultInstance, fieldNumber);
    }

    @Override
    public final <UT, UB> UB parseExtension(FieldReader reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<?> extensions, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldSchema) {
        throw new NoSuchMethodError();
    }

    @Override
    public final void serializeExtension(FieldWriter writer, Map.Entry<?, ?> extension) {
        extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void parseFromBytes(ByteString input, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<?> extensions) {
        throw new NoSuchMethodError();
    }

    @Override
    public final void makeImmutable(Object containerMessage) {
        // Freezes the same field set that getExtensions returns.
        getExtensions(containerMessage).makeImmutable();
    }

    @Override
    public final void parseFromReader(FieldReader reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<?> extensions) {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean hasExtensions(MessageLite defaultInstance) {
        // Only extendable message types report extensions, and every other MessageLite gets false.
        return defaultInstance instanceof LiteMessage.Extendable;
    }

    @Override
    public final FieldSet<?> getMutableExtensions(Object obj) {
        // Same cast as getExtensions, but the set comes from mutableFields rather than the
        // unknownFields field.
        return ((LiteMessage.Extendable) obj).mutableFields();
    }
}
