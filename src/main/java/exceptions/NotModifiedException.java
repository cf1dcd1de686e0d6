/*
 * Has no message constructor; the type itself carries the not-modified signal.
 */
package exceptions;

/**
 * The data has not changed since the last request (HTTP 304).
 */
public class NotModifiedException extends AppException {

    public NotModifiedException() {
    }
}
