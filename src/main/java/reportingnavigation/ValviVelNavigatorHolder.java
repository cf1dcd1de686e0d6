/*
 * Only passes the given NavigatorHolder to DelegatingNavigatorHolder; the separate type keeps this
 * flow's holder apart from others.
 */
package reportingnavigation;

import navigation.DelegatingNavigatorHolder;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The e-reporting creation flow's navigator holder, on the flow's Cicerone.
 */
public class ValviVelNavigatorHolder extends DelegatingNavigatorHolder {

    public ValviVelNavigatorHolder(NavigatorHolder delegate) {
        super(delegate);
    }
}
