/*
 * Checked exception outside the AppException tree; the one-argument constructor delegates with
 * code 0, so 0 means no code was supplied.
 */
package errors;

/**
 * A failure of the signing library, with its error code (0 when unknown).
 */
public class ServiceException extends Exception {

    private final int errorCode;

    public ServiceException(String message) {
        this(message, 0);
    }

    public ServiceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
