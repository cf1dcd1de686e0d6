/*
 * Adds no members to its base class; its own type tells this holder apart from others of the same
 * base.
 */
package navigation;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The templates screen's navigator holder, on the templates module's Cicerone.
 */
public class TemplatesRouter extends DelegatingNavigatorHolder {

    public TemplatesRouter(NavigatorHolder delegate) {
        super(delegate);
    }
}
