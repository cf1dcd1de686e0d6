/*
 * The message is optional; without one, getMessage returns null until setMessage is called.
 */
package exceptions;

/**
 * The login or password is wrong.
 */
public class IncorrectCredentialsException extends AppException {

    public IncorrectCredentialsException() {
    }

    public IncorrectCredentialsException(String message) {
        super(message);
    }
}
