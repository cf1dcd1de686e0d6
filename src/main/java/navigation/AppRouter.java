/*
 * Cicerone Router subclass adding no behaviour, used as the app's own router type.
 */
package navigation;

import ru.terrakok.cicerone.Router;

public class AppRouter extends Router {

}
