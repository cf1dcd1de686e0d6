/*
 * Optional message; the no-arg form leaves it null until setMessage replaces it.
 */
package exceptions;

/**
 * A request the server refused as the client's fault (4xx).
 */
public class ClientException extends AppException {

    public ClientException() {
    }

    public ClientException(String message) {
        super(message);
    }
}
