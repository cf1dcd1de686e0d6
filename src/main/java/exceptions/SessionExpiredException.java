/*
 * Both constructors exist; without a message, getMessage is null until setMessage fills it.
 */
package exceptions;

/**
 * The session has expired; the message is set when the error is translated.
 */
public class SessionExpiredException extends AppException {

    public SessionExpiredException() {
    }

    public SessionExpiredException(String message) {
        super(message);
    }
}
