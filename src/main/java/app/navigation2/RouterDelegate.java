/*
 * NavigatorHolder that passes setNavigator and removeNavigator straight to the holder given in its
 * constructor, adding no behaviour of its own.
 */
package app.navigation2;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class RouterDelegate implements NavigatorHolder {
    private final NavigatorHolder delegate;

    public RouterDelegate(NavigatorHolder router) {
        this.delegate = router;
    }

    @Override
    public void removeNavigator() {
        this.delegate.removeNavigator();
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.delegate.setNavigator(navigator);
    }
}
