/*
 * Owns one Cicerone built around a new AppRouter. getRouter returns that same router on each call,
 * while getNavigatorHolder wraps the shared holder in a new object each time.
 */
package navigation;

import ru.terrakok.cicerone.Cicerone;

public class NavigationHolder {

    private final Cicerone<AppRouter> cicerone;

    public NavigationHolder() {
        cicerone = Cicerone.create(new AppRouter());
    }

    public DelegatingNavigatorHolder getNavigatorHolder() {
        return new DelegatingNavigatorHolder(cicerone.getNavigatorHolder());
    }

    public AppRouter getRouter() {
        return cicerone.getRouter();
    }
}
