/*
 * Plain AppException subtype; without a message, getMessage stays null unless setMessage later
 * supplies one.
 */
package errors;

import exceptions.AppException;

/**
 * No connection, or access to the data is denied.
 */
public class ConnectionException extends AppException {

    public ConnectionException() {
    }

    public ConnectionException(String message) {
        super(message);
    }
}
