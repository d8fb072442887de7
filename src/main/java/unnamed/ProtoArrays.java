package unnamed;

import java.io.IOException;

/**
 * Helpers for repeated fields on the wire.
 */
public final class ProtoArrays {

    /**
     * Counts the fields with this tag that follow one another from the one just read, and leaves the
     * input where it was.
     */
    public static int getRepeatedFieldArrayLength(ProtoInput input, int tag) throws IOException {
        int start = input.getPosition();
        input.skipField(tag);
        int length = 1;
        while (input.readTag() == tag) {
            input.skipField(tag);
            length++;
        }
        input.rewindToPosition(start);
        return length;
    }
}
