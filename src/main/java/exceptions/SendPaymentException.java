/*
 * Same shape as SavePaymentException: an optional, replaceable message and nothing else.
 */
package exceptions;

/**
 * Sending a payment failed.
 */
public class SendPaymentException extends AppException {

    public SendPaymentException() {
    }

    public SendPaymentException(String message) {
        super(message);
    }
}
