package unnamed;

/**
 * A generated message that the tree names without its fields.
 */
public final class Item2 extends GeneratedMessageLite<Item2, Item2.Builder> implements MessageLiteOrBuilder {
    public static final Item2 DEFAULT_INSTANCE = new Item2();

    static {
        registerDefaultInstance(Item2.class, DEFAULT_INSTANCE);
    }

    public static Item2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new Item2();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder();
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_PARSER:
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Item2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
