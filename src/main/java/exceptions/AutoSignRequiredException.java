/*
 * Has no message constructor, so getMessage is null unless setMessage supplies one.
 */
package exceptions;

/**
 * The document must be signed by auto-sign first.
 */
public class AutoSignRequiredException extends AppException {

    public AutoSignRequiredException() {
    }
}
