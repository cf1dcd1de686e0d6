/*
 * An AppException subclass that only passes its message to the superclass constructor.
 */
package app.errors;

import exceptions.AppException;

/**
 * The anti-fraud check declined the operation.
 */
public class AntiFraudException extends AppException {

    public AntiFraudException(String message) {
        super(message);
    }
}
