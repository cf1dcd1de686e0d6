/*
 * Built with no message, so getMessage returns null; the only payload is the attempts count, which
 * is returned as given.
 */
package errors;

import exceptions.AppException;

/**
 * A wrong or expired confirmation code, with the number of tries left (0 when unknown).
 */
public class AttemptsLeftException extends AppException {

    private final int attemptsLeft;

    public AttemptsLeftException(int attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }

    public int getAttemptsLeft() {
        return attemptsLeft;
    }
}
