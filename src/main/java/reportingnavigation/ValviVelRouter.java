/*
 * A Cicerone Router that also answers the CreateRouter and Navigator calls navigate and back, by
 * mapping them to navigateTo and exit.
 */
package reportingnavigation;

import nm.CreateRouter;
import nm.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

/**
 * Router of the e-reporting document creation flow.
 */
public class ValviVelRouter extends Router implements CreateRouter, Navigator {

    public void navigate(Screen screen) {
        navigateTo(screen);
    }

    public void back() {
        exit();
    }
}
