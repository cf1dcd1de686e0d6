/*
 * Message-only AppException; setMessage can still replace the text later.
 */
package exceptions;

/**
 * An error that carries only the message to show.
 */
public class ErrorMessageException extends AppException {

    public ErrorMessageException(String message) {
        super(message);
    }
}
