/*
 * Throws IllegalArgumentException when expression is false; for example, checkArgument(false, "bad
 * %d", 3) throws with the message "bad 3".
 */
package util.precondition;

public class Preconditions {

    public static void checkArgument(boolean expression, String errorMessage, Object... messageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessage, messageArgs));
        }
    }
}
