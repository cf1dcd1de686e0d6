/*
 * Passes a null message to ApiException; only the status and the code name are kept.
 */
package exceptions;

/**
 * The account cannot be used (codes CA039, CA051, CA052).
 */
public class AccountException extends ApiException {

    public AccountException(int code, String codeName) {
        super(code, null, codeName);
    }
}
