package exceptions;

/**
 * The action is not allowed for the demo account.
 */
public class DemoAccountException extends AppException {

    public DemoAccountException() {
    }

    public DemoAccountException(String message) {
        super(message);
    }

    public DemoAccountException(String message, Throwable cause) {
        super(message, cause);
    }
}
