/*
 * A checked exception built from an int error code.
 */
package unnamed;

public final class ErrorCodeException extends Exception{
    public ErrorCodeException(int errorCode) {
    }
}
