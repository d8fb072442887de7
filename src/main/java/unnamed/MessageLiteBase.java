package unnamed;

/**
 * Message constants: the syntax a message was declared in.
 */
public final class MessageLiteBase {

    public static final class SyntaxCodes {
        public static final int WITH_FLAG = 2;
        public static final int WITHOUT_FLAG = 3;
    }
}
