/*
 * An AppException subclass with two constructors: one without a message, and one that passes a
 * message to the superclass.
 */
package app.errors;

import exceptions.AppException;

/**
 * A financial phone is needed.
 */
public class NeedFinPhoneException extends AppException {

    public NeedFinPhoneException() {
    }

    public NeedFinPhoneException(String message) {
        super(message);
    }
}
