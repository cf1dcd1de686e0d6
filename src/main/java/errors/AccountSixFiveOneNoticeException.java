/*
 * Carries only a message, which goes to AppException, so getMessage returns it.
 */
package errors;

import exceptions.AppException;

/**
 * A notice for 651x accounts.
 */
public class AccountSixFiveOneNoticeException extends AppException {

    public AccountSixFiveOneNoticeException(String message) {
        super(message);
    }
}
