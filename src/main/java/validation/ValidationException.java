/*
 * Checked exception that pairs a message with a field tag; getTag, getKey, getField and
 * getFieldTag all return that one tag.
 */
package validation;

/**
 * A form value that failed a check: the message to show and the tag of the field it belongs to,
 * so the screen can put the message on that field.
 */
public class ValidationException extends Exception {

    private final String tag;

    public ValidationException(String message, String tag) {
        super(message);
        this.tag = tag;
    }

    /** A message that belongs to no single field. */
    public ValidationException(String message) {
        // The tag is null here, so every tag getter returns null for such a message.
        this(message, null);
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return tag;
    }

    public String getField() {
        return tag;
    }

    public String getFieldTag() {
        return tag;
    }
}
