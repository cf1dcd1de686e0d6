package app.labels;

/**
 * Resolves a key. resolveDefault is the separate path for the default value.
 */
public interface StringResolver {
    String passwordErrorMessage(String errorCode);

    String commonServerErrorMessage(String errorCode);
    /** Our own text for the code, or null when there is none. */
    default String resolve(String errorCode) {
        return passwordErrorMessage(errorCode);
    }

    default String defaultMessage(String errorCode) {
        return commonServerErrorMessage(errorCode);
    }
}
