/*
 * Adds nothing to ApiException; the message, status and code name pass straight through.
 */
package exceptions;

/**
 * A server error code translated into a message.
 */
public class ServerErrorException extends ApiException {

    public ServerErrorException(int code, String message, String codeName) {
        super(code, message, codeName);
    }
}
