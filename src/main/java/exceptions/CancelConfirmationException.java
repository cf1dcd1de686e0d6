/*
 * Carries no data; getMessage returns null unless setMessage is called.
 */
package exceptions;

/**
 * The user cancelled the confirmation.
 */
public class CancelConfirmationException extends AppException {

    public CancelConfirmationException() {
    }
}
