/*
 * Being an AppException, it is also an IOException; an optional message is returned by getMessage.
 */
package errors;

import exceptions.AppException;

/**
 * The financial phone must be updated.
 */
public class NeedUpdateFinPhoneException extends AppException {

    public NeedUpdateFinPhoneException() {
    }

    public NeedUpdateFinPhoneException(String message) {
        super(message);
    }
}
