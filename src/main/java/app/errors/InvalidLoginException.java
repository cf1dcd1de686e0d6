/*
 * An AppException subclass that can be built with or without a message.
 */
package app.errors;

import exceptions.AppException;

/**
 * The login is invalid.
 */
public class InvalidLoginException extends AppException {

    public InvalidLoginException() {
    }

    public InvalidLoginException(String message) {
        super(message);
    }
}
