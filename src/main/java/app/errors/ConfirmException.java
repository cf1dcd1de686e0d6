/*
 * An AppException subclass that only hands its message to the superclass.
 */
package app.errors;

import exceptions.AppException;

/**
 * The confirmation failed.
 */
public class ConfirmException extends AppException {

    public ConfirmException(String message) {
        super(message);
    }
}
