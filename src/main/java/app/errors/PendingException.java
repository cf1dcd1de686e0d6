/*
 * An AppException subclass with only a no-message constructor and no state.
 */
package app.errors;

import exceptions.AppException;

/**
 * The operation is still pending.
 */
public class PendingException extends AppException {

    public PendingException() {
    }
}
