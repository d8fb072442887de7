package unnamed;

public final class OfferMessage extends rx0<OfferMessage, OfferMessage.Builder> implements ez0 {
    public static final OfferMessage DEFAULT_INSTANCE = new OfferMessage();
    public static volatile kz0<OfferMessage> PARSER = null;
    public int bitField0_;
    public boolean flag_;
    public ExchangeBatch firstPart_;
    public ExchangeBatch secondPart_;
    public int validityNumber_;

    public ExchangeBatch getFirstPart() {
        ExchangeBatch exchangeBatch = this.firstPart_;
        return exchangeBatch == null ? ExchangeBatch.getDefaultInstance() : exchangeBatch;
    }

    public final void setFirstPart(ExchangeBatch.Builder builder) {
        this.firstPart_ = (ExchangeBatch) ((bz0) builder).b();
        this.bitField0_ |= 2;
    }

    public ExchangeBatch getSecondPart() {
        ExchangeBatch exchangeBatch = this.secondPart_;
        return exchangeBatch == null ? ExchangeBatch.getDefaultInstance() : exchangeBatch;
    }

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

    public static final class Builder extends rx0.a<OfferMessage, Builder> implements ez0 {
        public Builder() {
            super(OfferMessage.getDefaultInstance());
        }

        public final ExchangeBatch getFirstPart() {
            return ((OfferMessage) this.b).getFirstPart();
        }

        public final Builder setFirstPart(ExchangeBatch.Builder builder) {
            a_7();
            ((OfferMessage) this.b).setFirstPart(builder);
            return this;
        }

        public final Builder setSecondPart(ExchangeBatch exchangeBatch) {
            a_7();
            ((OfferMessage) this.b).setSecondPart(exchangeBatch);
            return this;
        }

        public final ExchangeBatch getSecondPart() {
            return ((OfferMessage) this.b).getSecondPart();
        }

        public final boolean hasSecondPart() {
            return ((OfferMessage) this.b).hasSecondPart();
        }

        public final Builder setValidityNumber(int i) {
            a_7();
            ((OfferMessage) this.b).setValidityNumber(i);
            return this;
        }

        public final Builder setFlag(boolean z) {
            a_7();
            ((OfferMessage) this.b).setFlag(z);
            return this;
        }
    }

    @Override
    public final Object a(int i, Object obj, Object obj2) {
        switch (MethodSwitchMap.indices[i - 1]) {
            case 1:
                return new OfferMessage();
            case 2:
                return new Builder();
            case 3:
                return rx0.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                kz0<OfferMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (OfferMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new rx0.c<>(DEFAULT_INSTANCE);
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
        rx0.a(OfferMessage.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.a_11();
    }

    public static OfferMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
