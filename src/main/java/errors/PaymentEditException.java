/*
 * An AppException with no extra state; the type itself is the signal.
 */
package errors;

import exceptions.AppException;

/**
 * The payment must be edited.
 */
public class PaymentEditException extends AppException {

    public PaymentEditException() {
    }

    public PaymentEditException(String message) {
        super(message);
    }
}
