package unnamed;

/**
 * Message constants: the syntax a message was declared in.
 */
public final class ProtoSyntax {

    public static final class SyntaxCodes {
        public static final int PROTO2 = 2;
        public static final int PROTO3 = 3;
    }
}
