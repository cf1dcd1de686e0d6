/*
 * Holds a NavigatorHolder given at construction and passes setNavigator and removeNavigator to it
 * unchanged, keeping no navigator of its own.
 */
package app.feedback.navigation;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The feedback section's navigator holder: forwards both calls to the holder of the section's
 * Cicerone, like app.navigation.NavigatorDelegate.
 */
public class FeedbackRouter implements NavigatorHolder {

    /**
     * Never reassigned; if it is null, both calls throw.
     */
    private final NavigatorHolder delegate;

    public FeedbackRouter(NavigatorHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        delegate.setNavigator(navigator);
    }

    @Override
    public void removeNavigator() {
        delegate.removeNavigator();
    }
}
