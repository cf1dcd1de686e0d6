/*
 * Marker subtype of AppException; the optional message is what getMessage returns, or null when it
 * is omitted.
 */
package errors;

import exceptions.AppException;

/**
 * The connection timed out.
 */
public class ConnectionTimeoutException extends AppException {

    public ConnectionTimeoutException() {
    }

    public ConnectionTimeoutException(String message) {
        super(message);
    }
}
