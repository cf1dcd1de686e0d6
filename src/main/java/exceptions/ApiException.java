/*
 * Wraps a server error answer: the status and the code name are fixed at construction, and the
 * error data is optional, staying null with the three-argument constructor. getCodeName,
 * getErrorCode and getDescription all return the same codeName field. getServerMessage reads the
 * same message that setUserMessage overwrites, so the server's text is gone once setUserMessage is
 * called.
 */
package exceptions;

import ua.renlalix.cb.core.entity.ErrorData;

/**
 * An error answered by the server: the HTTP status, the server's error code and, when the body
 * could be parsed, its error data.
 */
public class ApiException extends AppException {

    private final int code;
    private final String codeName;
    /**
     * Not final, because only the four-argument constructor sets it.
     */
    private ErrorData errorData;

    public ApiException(int code, String message, String codeName) {
        super(message);
        this.code = code;
        this.codeName = codeName;
    }

    public ApiException(int code, String message, String codeName, ErrorData errorData) {
        this(code, message, codeName);
        this.errorData = errorData;
    }

    /** The HTTP status. */
    public int getCode() {
        return code;
    }

    /** The server's error code. */
    public String getCodeName() {
        return codeName;
    }

    public String getErrorCode() {
        return codeName;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    /** The server's error code, as the analytics events name it. */
    public String getDescription() {
        return codeName;
    }

    /** The server's message, until a user message replaces it. */
    public String getServerMessage() {
        return getMessage();
    }

    /** Replaces the message with the text shown to the user. */
    public void setUserMessage(String userMessage) {
        setMessage(userMessage);
    }
}
