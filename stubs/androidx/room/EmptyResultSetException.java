// Stand-in for androidx.room:room-rxjava2 2.3.0 (not served): EmptyResultSetException.
package androidx.room;

/** Thrown by a generated Single query that found no row. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
