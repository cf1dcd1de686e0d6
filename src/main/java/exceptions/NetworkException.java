/*
 * An IOException but not an AppException, so it has no setMessage; the status code is fixed at
 * construction together with the message and the cause.
 */
package exceptions;

import java.io.IOException;

/**
 * A transport failure or a 5xx answer, with the HTTP status (0 when there was none).
 */
public class NetworkException extends IOException {

    private final int code;

    public NetworkException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
