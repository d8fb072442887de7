package unnamed;

/**
 * Carries a numeric code beside the message so callers can branch on it.
 */
public final class ErrorCodeException2 extends Exception {
    public final int code;

    public ErrorCodeException2(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
