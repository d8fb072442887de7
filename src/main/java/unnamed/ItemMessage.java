/*
 * A field-less generated message whose dynamicMethod answers the lite runtime's requests for new
 * instances, builders, the shared default instance and a parser.
 */
package unnamed;

/**
 * A generated message, declared here without its fields.
 */
public final class ItemMessage extends GeneratedMessageLite<ItemMessage, ItemMessage.Builder> implements MessageLiteOrBuilder {
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    static {
        // Registering in the static initializer lets the runtime find the default instance by
        // class before any other call.
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new ItemMessage();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder();
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_PARSER:
                // The parser starts from the default instance, which carries no fields.
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                // The value 1 marks the message as always initialized, as it has no required
                // fields.
                return (byte) 1;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
