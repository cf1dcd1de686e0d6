/*
 * Unchecked, so it can be thrown without declaring it; carries a message only.
 */
package errors;

/**
 * An error recorded as non-fatal.
 */
public class NonFatalException extends RuntimeException {

    public NonFatalException(String message) {
        super(message);
    }
}
