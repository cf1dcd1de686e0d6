/*
 * A bare router command with no fields and no fragment; its only behaviour is the fixed screen key
 * returned below.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

/**
 * Screen with no fragment and no arguments that asks the host to start the external sign-in.
 */
public class ExternalAuthScreen extends Screen {

    @Override
    public String getScreenKey() {
        return "external auth screen";
    }
}
