package unnamed;

/**
 * Tells whether a number is a known value of an enum.
 */
public interface CodeVerifier {

    boolean isKnownCode(int code);
}
