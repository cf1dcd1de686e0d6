/*
 * Wraps another Cicerone NavigatorHolder and adds no behaviour of its own. Code that holds this
 * wrapper reaches the wrapped holder unchanged.
 */
package app.navigation;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

// Forwards both calls to the wrapped instance.
public class NavigatorDelegate implements NavigatorHolder {

    /**
     * The wrapped holder, fixed at construction; both overrides call it directly.
     */
    private final NavigatorHolder delegate;

    public NavigatorDelegate(NavigatorHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void removeNavigator() {
        delegate.removeNavigator();
    }

    @Override
    public void setNavigator(Navigator command) {
        delegate.setNavigator(command);
    }
}
