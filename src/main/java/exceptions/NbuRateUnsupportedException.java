/*
 * Message-only AppException; the text can be replaced later through setMessage.
 */
package exceptions;

/**
 * The operation is not supported (with an NBU rate).
 */
public class NbuRateUnsupportedException extends AppException {

    public NbuRateUnsupportedException(String message) {
        super(message);
    }
}
