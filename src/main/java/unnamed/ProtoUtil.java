/*
 * Compares and hashes repeated fields so that a null array matches an empty one and null elements
 * are ignored; [a, null, b] equals [a, b]. The hash also skips nulls and is 0 for a null or empty
 * array, so arrays that compare equal hash alike.
 */
package unnamed;

/**
 * Shared helpers of the generated messages. A null array equals an empty one, and null elements are
 * skipped.
 */
public final class ProtoUtil {
    public static final Object lock = new Object();

    public static boolean arrayEquals(Object[] field1, Object[] field2) {
        int length1 = field1 == null ? 0 : field1.length;
        int length2 = field2 == null ? 0 : field2.length;
        int index1 = 0, index2 = 0;
        while (true) {
            while (index1 < length1 && field1[index1] == null) {
                index1++;
            }
            while (index2 < length2 && field2[index2] == null) {
                index2++;
            }
            // The arrays are equal only when both run out of non-null elements at the same step.
            boolean atEnd1 = index1 >= length1, atEnd2 = index2 >= length2;
            if (atEnd1 || atEnd2) {
                return atEnd1 && atEnd2;
            }
            if (!field1[index1++].equals(field2[index2++])) {
                return false;
            }
        }
    }

    public static int arrayHashCode(Object[] field) {
        int result = 0;
        if (field != null) {
            for (Object element : field) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                }
            }
        }
        return result;
    }
}
