/*
 * Gives generated messages their shared plumbing: a registry of default instances by class,
 * requests routed through dynamicMethod by number, copying by clone, and a builder that edits an
 * instance and hands it out on build. Size, merge and parse calls throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of generated messages. A message answers the runtime's requests through dynamicMethod;
 * encoding and parsing need the message's schema, which this runtime does not hold.
 */
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> implements MessageLite, Cloneable {
    /**
     * Filled by registerDefaultInstance, as ExchangeBatch does from its static initializer; a
     * second registration for the same class replaces the first.
     */
    public static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    /**
     * The requests a message answers, numbered as dynamicMethod receives them.
     */
    public static final class MethodToInvoke {
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        /**
         * Returns a new array on each call, so callers may change it.
         */
        public static int[] values() {
            return new int[]{1, 2, 3, 4, 5, 6, 7};
        }
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }

    public static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        return new RawMessageInfo(defaultInstance, info, objects);
    }

    public static <E> ImmutableAwareList<E> emptyProtobufList() {
        // Every caller shares the one EMPTY list; the cast only changes its element type.
        return (ImmutableAwareList<E>) ProtoArrayList.EMPTY;
    }

    public static <E> ImmutableAwareList<E> mutableCopy(ImmutableAwareList<E> list) {
        int size = list.size();
        // Doubles the room: a list of 3 is copied with capacity 6, an empty list with 10.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    @Override
    public boolean isInitialized() {
        // Unboxes the Byte the message returns, so a message answering null here throws
        // NullPointerException.
        return (Byte) dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED, null, null) == 1;
    }

    @Override
    public int getSerializedSize() {
        throw new UnsupportedOperationException("Encoding needs the message schema, which this runtime does not hold.");
    }

    /**
     * A builder over a copy of this message.
     */
    @Override
    public BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        // Replaces the builder's fresh instance with a clone of this message, so edits never reach
        // this one; Object.clone copies fields shallowly, so shared lists and messages stay
        // shared.
        builder.instance = copy();
        return builder;
    }

    public MessageType copy() {
        try {
            return (MessageType) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds a message by changing a copy; the copy is made again after each build.
     */
    public static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
            BuilderType extends Builder<MessageType, BuilderType>> implements MessageLiteBuilder {
        public final MessageType defaultInstance;
        public MessageType instance;
        public boolean isBuilt;

        public Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            // Starts from a new mutable instance rather than the default instance itself, so the
            // shared default is never changed.
            this.instance = (MessageType) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        public final void copyOnWrite() {
            // After build has handed the instance out, the next call here swaps in a copy, leaving
            // the built message as it was.
            if (isBuilt) {
                instance = instance.copy();
                isBuilt = false;
            }
        }

        @Override
        public MessageType getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public MessageLiteBuilder mergeFrom(LiteMessage message) {
            throw new UnsupportedOperationException("Merging needs the message schema, which this runtime does not hold.");
        }

        @Override
        public MessageType build() {
            // Returns the instance itself, not a copy; copyOnWrite is what keeps later edits off
            // it.
            isBuilt = true;
            return instance;
        }
    }

    /**
     * The parser that a message hands out for its type.
     */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements MessageParser<T> {
        /**
         * Held only for its type; parsePartialFrom throws without reading it.
         */
        public final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(CodedInputReader input, ExtensionRegistryLite extensionRegistry) {
            throw new UnsupportedOperationException("Parsing needs the message schema, which this runtime does not hold.");
        }
    }
}
