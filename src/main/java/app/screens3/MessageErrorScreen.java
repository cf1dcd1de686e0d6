/*
 * Navigation command without a fragment that carries an error message text for its handler to
 * display, under a fixed key.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class MessageErrorScreen extends Screen {

    private final String message;

    public MessageErrorScreen(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getScreenKey() {
        return "message error screen";
    }
}
