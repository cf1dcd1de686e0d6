/*
 * An AppException subclass with no message and no fields of its own.
 */
package app.errors;

import exceptions.AppException;

/**
 * The confirmation was cancelled.
 */
public class ConfirmCancelledException extends AppException {

    public ConfirmCancelledException() {
    }
}
