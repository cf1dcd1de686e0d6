/*
 * Message-only AppException; the text can be replaced later through setMessage.
 */
package exceptions;

/**
 * A payment operation failed.
 */
public class PaymentException extends AppException {

    public PaymentException(String message) {
        super(message);
    }
}
