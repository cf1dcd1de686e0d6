/*
 * Built with a null message; the status and the code name are kept.
 */
package exceptions;

/**
 * The password has expired (code AE04).
 */
public class PasswordExpiredException extends ApiException {

    public PasswordExpiredException(int code, String codeName) {
        super(code, null, codeName);
    }
}
