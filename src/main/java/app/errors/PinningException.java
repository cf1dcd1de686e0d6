/*
 * An AppException subclass carrying no message and no state of its own.
 */
package app.errors;

import exceptions.AppException;

/**
 * The server certificate does not match the pins.
 */
public class PinningException extends AppException {

    public PinningException() {
    }
}
