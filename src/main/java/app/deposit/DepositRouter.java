/*
 * Adds no behavior: both NavigatorHolder calls go unchanged to the holder given in the
 * constructor, in the order the caller makes them.
 */
package app.deposit;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The deposits section's navigator holder: passes every call straight through to the holder of
 * the section's Cicerone.
 */
public class DepositRouter implements NavigatorHolder {
    /**
     * Set once and used by both calls, so it must not be null.
     */
    private final NavigatorHolder delegate;

    public DepositRouter(NavigatorHolder delegate) {
        this.delegate = delegate;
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
