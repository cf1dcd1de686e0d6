/*
 * A back-stack event holding a destination id; the no-argument form gives zero, meaning a
 * one-entry pop.
 */
package app.command;

public class ValueEvent implements CommandEvent {
    private final int value;

    public ValueEvent() {
        this(0);
    }

    public int getValue() {
        return value;
    }

    public ValueEvent(int value) {
        this.value = value;
    }
}
