/*
 * Only a message constructor exists; that message is what getMessage returns.
 */
package errors;

import exceptions.AppException;

/**
 * An error that carries only the message to show.
 */
public class MessageException extends AppException {

    public MessageException(String message) {
        super(message);
    }
}
