/*
 * Protocol-buffer-lite message holding a version, a name, a description, a duration, a weight and
 * a float value. Presence of the first five is tracked as bits in bitField0_. The nested Builder
 * calls copyOnWrite and then the static Internal helpers, which forward to the message's own
 * setters and clearers. dynamicMethod answers the runtime's numbered requests: it can return a new
 * instance, a builder, message info, the default instance or a lazily created parser.
 */
package unnamed;

public final class GeneratedPayload extends GeneratedMessageLite<GeneratedPayload, GeneratedPayload.Builder> implements MessageLiteOrBuilder {
    /**
     * Created on first request in dynamicMethod; volatile, so a parser stored by one thread is
     * fully visible to others.
     */
    public static volatile MessageParser<GeneratedPayload> PARSER;
    /**
     * Shared default, registered with the runtime in the static block; Builder starts from it and
     * clearDescription copies its description back.
     */
    public static final GeneratedPayload defaultInstance = new GeneratedPayload();
    /**
     * Presence bits: 1 version, 2 name, 4 description, 8 duration, 32 weight.
     */
    public int bitField0_;
    public double weight_;
    public long version_;
    public long duration_;
    public float floatValue_;
    public String name_ = "";
    public String description_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedPayload.class, defaultInstance);
    }

    public GeneratedPayload() {
    }

    public static Builder newBuilder() {
        return defaultInstance.createBuilder();
    }

    /**
     * These static helpers let Builder change its instance through the same checked setters and
     * clearers.
     */
    public static void clearDescriptionInternal(GeneratedPayload msg) {
        msg.clearDescription();
    }

    public static void setWeightInternal(GeneratedPayload msg, double value) {
        msg.setWeight(value);
    }

    public static void setVersionInternal(GeneratedPayload msg, long value) {
        msg.setVersion(value);
    }

    public static void setNameInternal(GeneratedPayload msg, String value) {
        msg.setName(value);
    }

    public static void clearDurationInternal(GeneratedPayload msg) {
        msg.clearDuration();
    }

    public static void setDurationInternal(GeneratedPayload msg, long value) {
        msg.setDuration(value);
    }

    public static void setDescriptionInternal(GeneratedPayload msg, String value) {
        msg.setDescription(value);
    }

    public static void clearWeightInternal(GeneratedPayload msg) {
        msg.clearWeight();
    }

    public static GeneratedPayload getDefaultInstance() {
        return defaultInstance;
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * The null check runs before any state changes, so a rejected call leaves both the bit and the
     * field untouched.
     */
    public final void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.name_ = value;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final void clearDescription() {
        // -5 is ~4, so only the description bit is cleared: 14 (0b1110) & -5 gives 10 (0b1010).
        this.bitField0_ &= -5;
        this.description_ = defaultInstance.description_;
    }

    public final void setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 4;
        this.description_ = value;
    }

    public final boolean hasDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public final long getDuration() {
        return this.duration_;
    }

    public final void clearDuration() {
        // -9 is ~8 and clears only the duration bit before the value resets to 0.
        this.bitField0_ &= -9;
        this.duration_ = 0L;
    }

    public final void setDuration(long value) {
        this.bitField0_ |= 8;
        this.duration_ = value;
    }

    public final boolean hasWeight() {
        return (this.bitField0_ & 32) != 0;
    }

    public final double getWeight() {
        return this.weight_;
    }

    public final void clearWeight() {
        // -33 is ~32 and clears only the weight bit.
        this.bitField0_ &= -33;
        this.weight_ = 0.0D;
    }

    public final void setWeight(double value) {
        this.bitField0_ |= 32;
        this.weight_ = value;
    }

    /**
     * Version takes bit 1; setVersion sets it, and no method here clears it.
     */
    public final boolean hasVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getVersion() {
        return this.version_;
    }

    public final void setVersion(long value) {
        this.bitField0_ |= 1;
        this.version_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based and goes through EnumIndexMap.indexMap to pick a case; a value outside
        // that table throws ArrayIndexOutOfBoundsException, and an unmapped entry throws
        // UnsupportedOperationException.
        switch (EnumIndexMap.indexMap[method - 1]) {
            case 1:
                return new GeneratedPayload();
            case 2:
                return new Builder();
            case 3: {
                Object[] objects = {"", "", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return defaultInstance;
            case 5: {
                // Double-checked locking: the field is read once without the lock, then read again
                // under the class lock, so concurrent first calls still store just one parser.
                MessageParser<GeneratedPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GeneratedPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // This case always answers with byte 1.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GeneratedPayload, Builder> implements MessageLiteOrBuilder {
        /**
         * Every builder begins from the shared default; each mutator calls copyOnWrite first, so
         * edits land on a private copy and never on defaultInstance.
         */
        public Builder() {
            super(GeneratedPayload.getDefaultInstance());
        }

        /**
         * The argument is ignored; this behaves exactly like the no-argument constructor.
         */
        public Builder(EnumIndexMap ignored) {
            this();
        }

        public final Builder clearDescription() {
            copyOnWrite();
            GeneratedPayload.clearDescriptionInternal(instance);
            return this;
        }

        public final Builder setWeight(double value) {
            copyOnWrite();
            GeneratedPayload.setWeightInternal(instance, value);
            return this;
        }

        public final Builder setVersion(long value) {
            copyOnWrite();
            GeneratedPayload.setVersionInternal(instance, value);
            return this;
        }

        /**
         * A null name throws NullPointerException from the message setter, after copyOnWrite has
         * already run.
         */
        public final Builder setName(String value) {
            copyOnWrite();
            GeneratedPayload.setNameInternal(instance, value);
            return this;
        }

        public final Builder clearDuration() {
            copyOnWrite();
            GeneratedPayload.clearDurationInternal(instance);
            return this;
        }

        public final Builder setDuration(long value) {
            copyOnWrite();
            GeneratedPayload.setDurationInternal(instance, value);
            return this;
        }

        public final Builder setDescription(String value) {
            copyOnWrite();
            GeneratedPayload.setDescriptionInternal(instance, value);
            return this;
        }

        public final Builder clearWeight() {
            copyOnWrite();
            GeneratedPayload.clearWeightInternal(instance);
            return this;
        }
    }
}
