/*
 * Checks arguments and state, throwing NullPointerException, IllegalArgumentException or
 * IllegalStateException on failure and returning the reference when a null check passes.
 */
package unnamed;

/**
 * The argument and state checks of the Play services code; they throw at once.
 */
public final class GmsPreconditions extends Preconditions {

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text null.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void validate(Object reference) {
        // Delegates to the one-argument checkNotNull inherited from Preconditions.
        checkNotNull(reference);
    }
}
