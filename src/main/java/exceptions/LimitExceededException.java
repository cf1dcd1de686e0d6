/*
 * Checked exception with a plain optional message and no setMessage, unlike LimitException, which
 * is an ApiException.
 */
package exceptions;

/**
 * A limit has been exceeded. Not an IOException, so the network error conversion passes it on to
 * the screen unchanged (the cash order screen shows its limit notice for it).
 */
public class LimitExceededException extends Exception {

    public LimitExceededException() {
    }

    public LimitExceededException(String message) {
        super(message);
    }
}
