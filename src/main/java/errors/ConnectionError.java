/*
 * Either constructor works; the no-arg form leaves getMessage null until setMessage is called.
 */
package errors;

import exceptions.AppException;

/**
 * A connection failure shown as the list's state.
 */
public class ConnectionError extends AppException {

    public ConnectionError() {
    }

    public ConnectionError(String message) {
        super(message);
    }
}
