/*
 * Message type holding a list of ItemMessage entries, built on the GeneratedMessageLite base.
 * Builder.addItem calls copyOnWrite and then delegates to its instance's addItem. That method
 * swaps the list for a mutable copy when needed and then appends the built item. dynamicMethod
 * answers the base class's operation requests: a new message, a new builder, schema info, the
 * default instance, a lazily created shared parser, and two fixed results. The static block
 * registers DEFAULT_INSTANCE under this class.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder> implements MessageLiteOrBuilder {
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static volatile MessageParser<ItemListMessage> parser;
    public ImmutableAwareList<ItemMessage> items = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, ItemListMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ItemListMessage.getDefaultInstance());
        }

        public final Builder addItem(ItemMessage.Builder itemBuilder) {
            copyOnWrite();
            this.instance.addItem(itemBuilder);
            return this;
        }

        public final ItemMessage getItem(int index) {
            return this.instance.getItem(index);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int type, Object arg0, Object arg1) {
        // the requested operation is translated through the generated switch table
        switch (EnumIndexMap.indexMap[type - 1]) {
            // The case labels are indices from EnumIndexMap.indexMap[type - 1], not type itself,
            // so type values start at 1.
            case 1:
                return new ItemListMessage();
            case 2:
                return new Builder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemMessage.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read into a local and rechecked
                // under the class lock. This ensures only one parser is created and stored even
                // when threads race, and later calls return the cached parser without locking.
                MessageParser<ItemListMessage> parser = ItemListMessage.parser;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = ItemListMessage.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            ItemListMessage.parser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void addItem(ItemMessage.Builder itemBuilder) {
        // The initial list comes from emptyProtobufList and may be unmodifiable, so it is replaced
        // by a mutable copy before the first add.
        if (!this.items.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(this.items);
        }
        // The stored element is the result of itemBuilder.build(), not the builder itself.
        this.items.add(itemBuilder.build());
    }

    public final List<ItemMessage> getItemList() {
        // Returns the field itself, so callers see items added later.
        return this.items;
    }

    public final ItemMessage getItem(int index) {
        // An index outside 0 to size minus 1 makes the list's get throw.
        return this.items.get(index);
    }
}
