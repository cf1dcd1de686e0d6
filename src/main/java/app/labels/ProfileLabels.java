package app.labels;

/**
 * Label source for profile screens. It restates the inherited convert and adds a title.
 */
public interface ProfileLabels extends StringConverter {
    @Override
    String convert(String src);

    String getTitle();
}
