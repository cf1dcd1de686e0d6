/*
 * Passes a null message; only the status and the code name identify it.
 */
package exceptions;

/**
 * A limit has been reached (codes SL004, AE11, AE12).
 */
public class LimitException extends ApiException {

    public LimitException(int code, String codeName) {
        super(code, null, codeName);
    }
}
