/*
 * Implements NavigatorHolder by passing setNavigator and removeNavigator straight to the wrapped
 * holder. This gives the package its own type for the holder that NavigationHolder hands out.
 */
package navigation2;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class NavigatorHolderWrapper implements NavigatorHolder {

    private final NavigatorHolder delegate;

    public NavigatorHolderWrapper(NavigatorHolder delegate) {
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
