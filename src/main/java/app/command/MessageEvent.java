package app.command;

import navigation.Direction;
import navigation.NavigationOptions;

public class MessageEvent implements CommandEvent {
    private final Direction message;
    private final NavigationOptions options;

    /**
     * Options default to null, which is passed as is to navigate.
     */
    public MessageEvent(Direction message) {
        this(message, null);
    }

    public Direction getMessage() {
        return message;
    }

    public NavigationOptions getOptions() {
        return options;
    }

    public MessageEvent(Direction message, NavigationOptions options) {
        this.message = message;
        this.options = options;
    }
}
