/*
 * A CharSequence built one char at a time and drained into a String.
 */
package app.text;

public interface TextAccumulator extends CharSequence {
    String drain();

    void append(char c);
}
