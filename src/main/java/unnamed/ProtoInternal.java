/*
 * Null checks, UTF-8 decoding and checking, and a long hash for protocol buffer code.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Helpers shared by the protocol buffer runtime.
 */
public final class ProtoInternal {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static String decodeUtf8(byte[] bytes) {
        // Malformed bytes become U+FFFD replacement characters rather than an error.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        try {
            // A fresh decoder reports malformed input by throwing, unlike the String constructor.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    public static int hashLong(long n) {
        // Folds the high and low 32 bits together with XOR, the same value Long.hashCode gives.
        return (int) (n ^ (n >>> 32));
    }
}
