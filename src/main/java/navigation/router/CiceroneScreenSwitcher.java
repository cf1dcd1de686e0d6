/*
 * Implements ScreenSwitcher on top of a Cicerone Router, passing each tab screen to navigateTo.
 */
package navigation.router;

import app.tabs.TabScreen;
import ru.terrakok.cicerone.Router;

public class CiceroneScreenSwitcher implements ScreenSwitcher {

    private final Router router;

    public CiceroneScreenSwitcher(Router router) {
        this.router = router;
    }

    @Override
    public void switchTo(TabScreen screen) {
        router.navigateTo(screen);
    }
}
