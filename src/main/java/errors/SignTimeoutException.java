/*
 * The no-arg form gives a null message; the message form sets what getMessage returns.
 */
package errors;

import exceptions.AppException;

/**
 * Signing timed out.
 */
public class SignTimeoutException extends AppException {

    public SignTimeoutException() {
    }

    public SignTimeoutException(String message) {
        super(message);
    }
}
