/*
 * Plain AppException subtype; the message is optional and can be replaced through setMessage.
 */
package errors;

import exceptions.AppException;

/**
 * An error that retrying will not mend.
 */
public class UnrecoverableException extends AppException {

    public UnrecoverableException() {
    }

    public UnrecoverableException(String message) {
        super(message);
    }
}
