/*
 * Adds nothing to ApiException; the type alone marks the detailed-message case.
 */
package exceptions;

/**
 * An API error whose message is the detailed text for its code (code 669).
 */
public class DetailedApiException extends ApiException {

    public DetailedApiException(int code, String message, String codeName) {
        super(code, message, codeName);
    }
}
