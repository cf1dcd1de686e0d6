/*
 * No state of its own; the optional message can be replaced through setMessage.
 */
package exceptions;

/**
 * The data must be loaded again.
 */
public class RefreshRequiredException extends AppException {

    public RefreshRequiredException() {
    }

    public RefreshRequiredException(String message) {
        super(message);
    }
}
