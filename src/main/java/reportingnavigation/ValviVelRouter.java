package reportingnavigation;

import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

/**
 * Router of the e-reporting document creation flow.
 */
public class ValviVelRouter extends Router {

    public void navigate(Screen screen) {
        navigateTo(screen);
    }

    public void back() {
        exit();
    }
}
