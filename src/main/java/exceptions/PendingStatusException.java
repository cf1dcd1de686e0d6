/*
 * Optional message; getMessage is null with the no-arg constructor.
 */
package exceptions;

/**
 * The document is still pending.
 */
public class PendingStatusException extends AppException {

    public PendingStatusException() {
    }

    public PendingStatusException(String message) {
        super(message);
    }
}
