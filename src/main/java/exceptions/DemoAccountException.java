/*
 * Plain checked exception with Throwable's usual message handling; unlike the AppException family
 * it has no setMessage, and it can wrap a cause.
 */
package exceptions;

/**
 * The action is not allowed for the demo account. Not an AppException, so the error transformers
 * give it the localized demo-account message.
 */
public class DemoAccountException extends Exception {

    public DemoAccountException() {
    }

    public DemoAccountException(String message) {
        super(message);
    }

    public DemoAccountException(String message, Throwable cause) {
        super(message, cause);
    }
}
