/*
 * Navigation command without a fragment that carries a warning message text for its handler to
 * display, under a fixed key.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class MessageWarningScreen extends Screen {

    private final String message;

    public MessageWarningScreen(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getScreenKey() {
        return "message warning screen";
    }
}
