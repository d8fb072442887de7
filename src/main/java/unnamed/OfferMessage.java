/*
 * Defines an immutable message holding a validity number, two ExchangeBatch parts and a boolean
 * flag, with a presence bit in bitField0_ for each field that is set. Values are changed through
 * the nested Builder, which calls copyOnWrite and then the message's own setter. dynamicMethod
 * answers framework requests for new instances, builders, field info, the shared default instance
 * and a lazily created parser. The static block registers DEFAULT_INSTANCE, which newBuilder and
 * getDefaultInstance also return.
 */
package unnamed;

public final class OfferMessage extends GeneratedMessageLite<OfferMessage, OfferMessage.Builder> implements MessageLiteOrBuilder {
    public static final OfferMessage DEFAULT_INSTANCE = new OfferMessage();
    /**
     * Created on first request inside dynamicMethod. volatile makes the double-checked locking
     * there publish a fully built parser to other threads.
     */
    public static volatile MessageParser<OfferMessage> PARSER = null;
    /**
     * Presence bits: 1 for validityNumber, 2 for firstPart, 4 for secondPart and 8 for flag. For
     * example, setting the number and the flag gives 9.
     */
    public int bitField0_;
    public boolean flag_;
    public ExchangeBatch firstPart_;
    public ExchangeBatch secondPart_;
    public int validityNumber_;

    public ExchangeBatch getFirstPart() {
        // An unset part returns ExchangeBatch's default instance instead of null, so callers need
        // no null check.
        ExchangeBatch exchangeBatch = this.firstPart_;
        return exchangeBatch == null ? ExchangeBatch.getDefaultInstance() : exchangeBatch;
    }

    public final void setFirstPart(ExchangeBatch.Builder builder) {
        // Builds the part from the builder before storing it and marking bit 2.
        this.firstPart_ = (ExchangeBatch) ((MessageLiteBuilder) builder).build();
        this.bitField0_ |= 2;
    }

    public ExchangeBatch getSecondPart() {
        ExchangeBatch exchangeBatch = this.secondPart_;
        return exchangeBatch == null ? ExchangeBatch.getDefaultInstance() : exchangeBatch;
    }

    /**
     * Unlike setFirstPart, this rejects null with a NullPointerException, leaving the field and
     * its bit unchanged.
     */
    public final void setSecondPart(ExchangeBatch exchangeBatch) {
        if (exchangeBatch != null) {
            this.secondPart_ = exchangeBatch;
            this.bitField0_ |= 4;
            return;
        }
        throw new NullPointerException();
    }

    public boolean hasSecondPart() {
        return (this.bitField0_ & 4) != 0;
    }

    public int getValidityNumber() {
        return this.validityNumber_;
    }

    /**
     * Marks bit 1 even for 0, so hasValidityNumber reports true after an explicit zero.
     */
    public final void setValidityNumber(int i) {
        this.bitField0_ |= 1;
        this.validityNumber_ = i;
    }

    public boolean hasValidityNumber() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasFlag() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean getFlag() {
        return this.flag_;
    }

    public final void setFlag(boolean z) {
        this.bitField0_ |= 8;
        this.flag_ = z;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OfferMessage, Builder> implements MessageLiteOrBuilder {
        /**
         * Starts from the shared default instance; the setters below work on this builder's
         * instance.
         */
        public Builder() {
            super(OfferMessage.getDefaultInstance());
        }

        public final ExchangeBatch getFirstPart() {
            return ((OfferMessage) this.instance).getFirstPart();
        }

        public final Builder setFirstPart(ExchangeBatch.Builder builder) {
            // copyOnWrite runs before each mutation, and each setter returns this so calls can be
            // chained.
            copyOnWrite();
            ((OfferMessage) this.instance).setFirstPart(builder);
            return this;
        }

        public final Builder setSecondPart(ExchangeBatch exchangeBatch) {
            copyOnWrite();
            ((OfferMessage) this.instance).setSecondPart(exchangeBatch);
            return this;
        }

        public final ExchangeBatch getSecondPart() {
            return ((OfferMessage) this.instance).getSecondPart();
        }

        public final boolean hasSecondPart() {
            return ((OfferMessage) this.instance).hasSecondPart();
        }

        public final Builder setValidityNumber(int i) {
            copyOnWrite();
            ((OfferMessage) this.instance).setValidityNumber(i);
            return this;
        }

        public final Builder setFlag(boolean z) {
            copyOnWrite();
            ((OfferMessage) this.instance).setFlag(z);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector i is translated through EnumIndexMap.indexMap[i - 1] before the switch.
        // Codes 1 to 7 return, in order: a new message, a new Builder, field info, the default
        // instance, the shared parser, the byte 1, and null. Any other code throws
        // UnsupportedOperationException.
        switch (EnumIndexMap.indexMap[i - 1]) {
            case 1:
                return new OfferMessage();
            case 2:
                return new Builder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Checks once without the lock and again inside it, so concurrent callers create
                // only one parser and all share it.
                MessageParser<OfferMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (OfferMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance when the class loads, so any lookup by class finds it.
        registerDefaultInstance(OfferMessage.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        // The default instance creates each builder, which starts empty.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OfferMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
