/*
 * Declares sign-in error texts; used as a StringConverter, convert turns an auth error code into
 * authErrorMessage of that code.
 */
package app.labels;

public interface ConfigLabels extends StringConverter {
    String userNotFoundMessage();

    String expiredQrCodeMessage();

    String commonAuthErrorMessage();

    String userPhoneNotFoundMessage();
    String authErrorMessage(String errorCode);

    /** The text for an auth error code. */
    @Override
    default String convert(String errorCode) {
        return authErrorMessage(errorCode);
    }
}
