package app.labels;

/**
 * String conversion plus plain lookup of text by key.
 */
public interface TextLabels extends StringConverter {
    String getText(String key);
}
