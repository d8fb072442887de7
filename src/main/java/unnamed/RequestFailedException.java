/*
 * Checked exception pairing a failure message with a numeric code, read back through getCode.
 */
package unnamed;

public final class RequestFailedException extends Exception {
    public final int code;

    public RequestFailedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
