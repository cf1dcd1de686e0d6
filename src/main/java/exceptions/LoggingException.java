/*
 * Unchecked; the two-argument constructor keeps the underlying cause for the stack trace.
 */
package exceptions;

/**
 * An error recorded for crash reporting only.
 */
public class LoggingException extends RuntimeException {

    public LoggingException(String message) {
        super(message);
    }

    public LoggingException(String message, Throwable cause) {
        super(message, cause);
    }
}
