package app.labels;

/**
 * Label source for profile screens. It restates the inherited convert and adds a title.
 */
public interface ProfileLabels extends StringConverter {
    String ccpErrorMessage(String errorCode);

    String accessDeniedCcp();

    /** The text for an error code. */
    @Override
    default String convert(String errorCode) {
        return ccpErrorMessage(errorCode);
    }

    /** The text for an error code, or null when the code is unknown. */
    default String getLabel(String errorCode) {
        return ccpErrorMessage(errorCode);
    }
}
