/*
 * Owns one Cicerone built on this package's Router, so the router it returns and every navigator
 * holder wrapper it creates work through that same Cicerone.
 */
package navigation2;

import ru.terrakok.cicerone.Cicerone;

public class NavigationHolder {

    private final Cicerone<Router> cicerone = Cicerone.create(new Router());

    public NavigatorHolderWrapper createNavigatorHolder() {
        return new NavigatorHolderWrapper(cicerone.getNavigatorHolder());
    }

    public Router getRouter() {
        return cicerone.getRouter();
    }
}
