/*
 * As an AppException it is also an IOException; a message, if given, becomes what getMessage
 * returns.
 */
package errors;

import exceptions.AppException;

/**
 * The document's status does not allow the operation.
 */
public class InappropriateStatusException extends AppException {

    public InappropriateStatusException() {
    }

    public InappropriateStatusException(String message) {
        super(message);
    }
}
