/*
 * Optional message; the no-arg form leaves getMessage returning null.
 */
package exceptions;

/**
 * Saving a payment failed.
 */
public class SavePaymentException extends AppException {

    public SavePaymentException() {
    }

    public SavePaymentException(String message) {
        super(message);
    }
}
