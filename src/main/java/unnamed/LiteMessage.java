package unnamed;

/**
 * What every protocol buffer message is.
 */
public interface LiteMessage {

    /**
     * A message that can carry extensions: they are kept in unknownFields.
     */
    abstract class Extendable<MessageType extends Extendable<MessageType, BuilderType>,
            BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
            extends GeneratedMessageLite<MessageType, BuilderType> {
        public FieldSet<?> unknownFields = FieldSet.DEFAULT_INSTANCE;

        /**
         * The extensions, copied first if they were frozen.
         */
        public FieldSet<?> mutableFields() {
            if (unknownFields.isImmutable()) {
                unknownFields = (FieldSet<?>) unknownFields.clone();
            }
            return unknownFields;
        }
    }
}
