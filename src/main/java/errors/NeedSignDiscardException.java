/*
 * The message is optional; with the no-arg constructor, getMessage returns null until setMessage
 * changes it.
 */
package errors;

import exceptions.AppException;

/**
 * The signature must be discarded first.
 */
public class NeedSignDiscardException extends AppException {

    public NeedSignDiscardException() {
    }

    public NeedSignDiscardException(String message) {
        super(message);
    }
}
