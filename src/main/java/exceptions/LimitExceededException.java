package exceptions;

/**
 * A limit has been exceeded.
 */
public class LimitExceededException extends AppException {

    public LimitExceededException() {
    }

    public LimitExceededException(String message) {
        super(message);
    }
}
