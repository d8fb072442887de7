/*
 * Orders ByteStrings by walking both in step and comparing byte by byte, so the first differing
 * byte decides; when one runs out first, length decides.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares two {@code ByteString}s. It uses unsigned lexicographical comparison.
 */
public final class ByteStringComparator implements Comparator<ByteString> {

    @Override
    public final int compare(ByteString m1, ByteString m2) {
        ByteIterator iterator1 = m1.iterator();
        ByteIterator iterator2 = m2.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            byte b1 = iterator1.nextByte();
            byte b2 = iterator2.nextByte();
            // Each byte goes through ByteString.toInt before comparing, so the order follows those
            // int values rather than Java's signed byte order.
            int result = Integer.compare(ByteString.toInt(b1), ByteString.toInt(b2));
            if (result != 0) {
                return result;
            }
        }

        // Reached only when all shared positions match: {1,2} sorts before {1,2,3}, and two equal
        // sequences give 0.
        return Integer.compare(m1.size(), m2.size());
    }
}
