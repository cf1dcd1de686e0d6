/*
 * An AppException subclass that can be raised bare or with a message for the superclass.
 */
package app.errors;

import exceptions.AppException;

/**
 * The app must be updated.
 */
public class NeedUpdateException extends AppException {

    public NeedUpdateException() {
    }

    public NeedUpdateException(String message) {
        super(message);
    }
}
