package app.labels;

/**
 * String conversion plus plain lookup of text by key.
 */
public interface TextLabels extends StringConverter {
    String getText(String key);

    String getDocumentStatusName(String state);
    /** The name of a document status. */
    @Override
    default String convert(String state) {
        return getDocumentStatusName(state);
    }

    /** The name of a document status, by the status the server gives. */
    default String getString(String key) {
        return getDocumentStatusName(key);
    }
}
