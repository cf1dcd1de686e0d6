/*
 * Navigation command with no data, identified only by its fixed screen key.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class SessionExpiredScreen extends Screen {

    @Override
    public String getScreenKey() {
        return "message session expired";
    }
}
