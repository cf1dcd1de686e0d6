/*
 * Navigation command with no data, identified only by its fixed screen key.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class Privat24AuthScreen extends Screen {

    @Override
    public String getScreenKey() {
        return "Privat24AuthScreen";
    }
}
