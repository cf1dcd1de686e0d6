/*
 * Keeps its own message field so the message can be replaced: getMessage reads that field rather
 * than Throwable's, and setMessage changes what callers see. The no-arg constructor leaves it
 * null.
 */
package exceptions;

import java.io.IOException;

/**
 * Base of the app's own errors. An IOException, so interceptors may throw it; the message can be
 * replaced once the error is translated.
 */
public class AppException extends IOException {

    private String message;

    public AppException() {
    }

    public AppException(String message) {
        super(message);
        this.message = message;
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
