/*
 * A bare router command with no fields and no fragment; the fixed screen key below is all it
 * carries.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

/**
 * Screen with no fragment and no arguments that asks the host to log the user out.
 */
public class LogoutScreen extends Screen {

    @Override
    public String getScreenKey() {
        return "logout screen";
    }
}
