/*
 * No state beyond AppException's replaceable message; callers tell this case apart by its type.
 */
package errors;

import exceptions.AppException;

/**
 * The payment must be edited before it is sent.
 */
public class PaymentNeedEditException extends AppException {

    public PaymentNeedEditException() {
    }

    public PaymentNeedEditException(String message) {
        super(message);
    }
}
