/*
 * Wraps another NavigatorHolder and forwards setNavigator and removeNavigator to it unchanged,
 * adding no state or checks of its own; the delegate is fixed at construction.
 */
package app.auth2;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class DelegatingRouter implements NavigatorHolder {

    private final NavigatorHolder delegate;

    public DelegatingRouter(NavigatorHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void removeNavigator() {
        delegate.removeNavigator();
    }

    @Override
    public void setNavigator(Navigator navigator) {
        delegate.setNavigator(navigator);
    }
}
