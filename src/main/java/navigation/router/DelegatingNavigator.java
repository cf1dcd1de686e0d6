/*
 * Wraps another NavigatorHolder and forwards setNavigator and removeNavigator to it unchanged, so
 * callers depend on this type while the wrapped holder does the work.
 */
package navigation.router;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class DelegatingNavigator implements NavigatorHolder {

    private final NavigatorHolder delegate;

    public DelegatingNavigator(NavigatorHolder delegate) {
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
