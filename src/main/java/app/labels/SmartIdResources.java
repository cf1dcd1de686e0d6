/*
 * Ten abstract getters supply the Smart ID texts, and the defaults give the screens shorter
 * aliases that pass straight through. An implementation that overrides only the abstract methods
 * changes every alias along with them.
 */
package app.labels;

/**
 * Texts of the Smart ID screens: button titles, password hints and checks, and the messages for
 * server, confirmation and anti-fraud errors. Implemented by app/credit/text/SmartIdErrorMessages;
 * the screens read the same texts under the shorter names below.
 */
public interface SmartIdResources {

    String getServerErrorMessage(String errorCode);

    String getAntifraudRefererMessage();

    String getPasswordValidationMessage();

    String getRevokeButtonTitle();

    String getSequenceOfThreeIdenticalMessage();

    String getApproveToStampButtonTitle();

    String getAntifraudDeclineMessage();

    String getWrongOtpMessage();

    String getPasswordHint();

    String getApproveSignButtonTitle();

    /** The message for a server error code. */
    default String resolve(String errorCode) {
        return getServerErrorMessage(errorCode);
    }

    /**
     * refererMessage and declineMessage are the two anti-fraud texts; confirmErrorMessage is the
     * wrong-OTP text.
     */
    default String refererMessage() {
        return getAntifraudRefererMessage();
    }

    default String declineMessage() {
        return getAntifraudDeclineMessage();
    }

    default String confirmErrorMessage() {
        return getWrongOtpMessage();
    }

    /**
     * getSmartIdTitle gives the approve-sign button title, and getStampTitle the approve-to-stamp
     * one.
     */
    default String getSmartIdTitle() {
        return getApproveSignButtonTitle();
    }

    default String getStampTitle() {
        return getApproveToStampButtonTitle();
    }

    default String getRevokeTitle() {
        return getRevokeButtonTitle();
    }

    default String getHint() {
        return getPasswordHint();
    }

    /**
     * getErrorText and getPasswordFormatMessage return the same validation message, and stay the
     * same unless one of them is overridden.
     */
    default String getErrorText() {
        return getPasswordValidationMessage();
    }

    default String getPasswordFormatMessage() {
        return getPasswordValidationMessage();
    }

    default String getPasswordRepeatMessage() {
        return getSequenceOfThreeIdenticalMessage();
    }
}
