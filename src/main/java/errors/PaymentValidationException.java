/*
 * Holds only an optional message; as an AppException it can travel as an IOException.
 */
package errors;

import exceptions.AppException;

/**
 * The server rejected the payment's data.
 */
public class PaymentValidationException extends AppException {

    public PaymentValidationException() {
    }

    public PaymentValidationException(String message) {
        super(message);
    }
}
