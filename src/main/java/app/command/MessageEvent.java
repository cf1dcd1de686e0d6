/*
 * A command event that carries navigation directions plus optional options, which the processor
 * passes together to navigate.
 */
package app.command;

import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

public class MessageEvent implements CommandEvent {
    private final NavDirections message;
    private final NavOptions options;

    /**
     * Options default to null here, so navigation runs with no extra options.
     */
    public MessageEvent(NavDirections message) {
        this(message, null);
    }

    public NavDirections getMessage() {
        return message;
    }

    public NavOptions getOptions() {
        return options;
    }

    public MessageEvent(NavDirections message, NavOptions options) {
        this.message = message;
        this.options = options;
    }
}
