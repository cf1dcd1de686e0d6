/*
 * Unchecked and message-only, so it needs no throws clause where it is raised.
 */
package errors;

/**
 * A Smart ID failure.
 */
public class SmartIdRuntimeException extends RuntimeException {

    public SmartIdRuntimeException(String message) {
        super(message);
    }
}
