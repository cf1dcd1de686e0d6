package app.labels;

/**
 * General texts: network, server and unexpected errors, day and month counts, and text assets.
 * The default methods are the other names callers use for the same texts.
 */
public interface RateLabels {
    String getNetworkErrorMessage();

    String getServerErrorMessage(String errorCode);

    String getAccessDeniedMessage();

    String getUnexpectedErrorMessage();

    /** The text of an asset file, or null when it cannot be read. */
    String readAssetText(String path);

    String getDaysText(int count);

    String getNeedUpdateMessage();

    String getMonthsText(int count);

    default String getNoConnectionMessage() {
        return getNetworkErrorMessage();
    }

    default String getTimeoutMessage() {
        return getNetworkErrorMessage();
    }

    default String getDefaultErrorMessage() {
        return getUnexpectedErrorMessage();
    }

    default String getLoadingErrorText() {
        return getUnexpectedErrorMessage();
    }

    default String defaultMessage(String errorCode) {
        return getServerErrorMessage(errorCode);
    }

    default String getLabel(String errorCode) {
        return getServerErrorMessage(errorCode);
    }

    /** A term in days, e.g. "30 days". */
    default String formatTerm(int days) {
        return getDaysText(days);
    }

    default String getTermTitle(int months) {
        return getMonthsText(months);
    }

    default String readAsset(String path) {
        return readAssetText(path);
    }

    default String readAssetFile(String path) {
        return readAssetText(path);
    }

    default String readFile(String path) {
        return readAssetText(path);
    }

    default String loadAsset(String path) {
        return readAssetText(path);
    }

    default String loadText(String path) {
        return readAssetText(path);
    }
}
