/*
 * Keeps the server's error code in its own final field, apart from the message that setMessage may
 * replace.
 */
package exceptions;

/**
 * A template operation failed with the given server error code.
 */
public class TemplateErrorException extends AppException {

    private final String errorCode;

    public TemplateErrorException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
