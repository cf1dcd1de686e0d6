/*
 * Sets no code name, so getCodeName returns null for it.
 */
package exceptions;

/**
 * Authorization failed.
 */
public class AuthException extends ApiException {

    public AuthException(int code, String message) {
        super(code, message, null);
    }
}
