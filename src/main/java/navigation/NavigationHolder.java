package navigation;

import ru.terrakok.cicerone.b_2;

/**
 * Owns the single router and navigator holder for the app's navigation.
 */
public class NavigationHolder {

    private final b_2<AppRouter> cicerone;

    public NavigationHolder() {
        cicerone = b_2.b(new AppRouter());
    }

    /**
     * Each call returns a new wrapper around the same underlying holder.
     */
    public DelegatingNavigatorHolder getNavigatorHolder() {
        return new DelegatingNavigatorHolder(cicerone.c());
    }

    public AppRouter getRouter() {
        return cicerone.d();
    }
}
