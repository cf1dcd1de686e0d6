/*
 * Declares texts for months, quarters, reporting stages, the theme and errors. Each default method
 * only forwards its argument to one abstract method, so an implementation fills in the abstract
 * ones and every alias follows. For example, getQuarterText(2) returns exactly getQuarterName(2),
 * and getDefaultErrorMessage and getErrorMessage both return getUnexpectedErrorMessage.
 */
package app.labels;

public interface AmountLabels {
    String getMonthName(int month);

    String getQuarterName(int range);

    String getQuarterCumulativeName(int month);

    String getText(String value);

    String getReportingStageName(String state);

    String getThemeName();

    String getServerErrorMessage(String serverError);

    String getUnexpectedErrorMessage();

    default String getQuarterText(int range) {
        return getQuarterName(range);
    }

    default String getCumulativeQuarterText(int month) {
        return getQuarterCumulativeName(month);
    }

    default String getTheme() {
        return getThemeName();
    }

    default String getDefaultErrorMessage() {
        return getUnexpectedErrorMessage();
    }

    default String getErrorMessage() {
        return getUnexpectedErrorMessage();
    }

    /** A text of our own for the code, or null when there is none. */
    default String resolve(String code) {
        return getText(code);
    }

    default String defaultMessage(String code) {
        return getServerErrorMessage(code);
    }
}
