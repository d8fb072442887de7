package unnamed;

/**
 * The input is not a valid protocol buffer. Unchecked, as the reader's methods declare no
 * exceptions.
 */
public class InvalidInputException extends RuntimeException {

    public InvalidInputException(String message) {
        super(message);
    }
}
