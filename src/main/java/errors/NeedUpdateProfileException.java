/*
 * Has no fields of its own; the type alone signals the case, and the message is optional.
 */
package errors;

import exceptions.AppException;

/**
 * The profile must be updated.
 */
public class NeedUpdateProfileException extends AppException {

    public NeedUpdateProfileException() {
    }

    public NeedUpdateProfileException(String message) {
        super(message);
    }
}
