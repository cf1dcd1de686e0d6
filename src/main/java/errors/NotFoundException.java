/*
 * Optional message; the no-arg form leaves getMessage returning null until setMessage.
 */
package errors;

import exceptions.AppException;

/**
 * The requested item was not found.
 */
public class NotFoundException extends AppException {

    public NotFoundException() {
    }

    public NotFoundException(String message) {
        super(message);
    }
}
