/*
 * Immutable holder of three strings stored as passed, any of which may be null. Unlike the entity
 * classes beside it, it is not Serializable.
 */
package ua.renlalix.cb.core.entity;

/**
 * Error details parsed from a server response: error code, label and the message to show.
 */
public class ErrorData {

    private final String code;
    private final String label;
    private final String message;

    public ErrorData(String code, String label, String message) {
        this.code = code;
        this.label = label;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }
}
