package app.labels;

/**
 * Same two methods as StringMapper but a separate type, so the two are not interchangeable.
 */
public interface StringMapper2 {
    String getText(String mnemonic);

    String getServerErrorMessage(String serverError);
    /** Our own text for the code, or null when there is none. */
    default String resolve(String code) {
        return getText(code);
    }

    default String defaultMessage(String code) {
        return getServerErrorMessage(code);
    }
}
