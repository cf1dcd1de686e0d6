package app.labels;

/**
 * Gives one default label, or a label for a given key.
 */
public interface LabelProvider {
    String getLabel();

    String getLabel(String key);
}
