/*
 * Optional message that setMessage can replace later; no further state.
 */
package exceptions;

/**
 * Signing a document failed.
 */
public class SignatureException extends AppException {

    public SignatureException() {
    }

    public SignatureException(String message) {
        super(message);
    }
}
