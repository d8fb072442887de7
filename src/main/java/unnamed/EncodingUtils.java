/*
 * Turns text into its UTF-8 bytes; null text throws.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class EncodingUtils {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
