/*
 * Passes every call straight to the wrapped NavigatorHolder, so a navigator set or removed here
 * lands on the holder given at construction.
 */
package app.navigation4;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class NavigatorDelegate implements NavigatorHolder {
    private final NavigatorHolder delegate;

    public NavigatorDelegate(NavigatorHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void removeNavigator() {
        this.delegate.removeNavigator();
    }

    @Override
    public void setNavigator(Navigator commands) {
        this.delegate.setNavigator(commands);
    }
}
