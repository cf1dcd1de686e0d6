package app.labels;

/**
 * Label source for a config screen. It adds header, footer, title and subtitle texts to the string
 * conversion it inherits.
 */
public interface ConfigLabels extends StringConverter {
    String getHeader();

    String getFooter();

    String getTitle();

    String getSubtitle();
}
