/*
 * A single-method contract. TemplatesNavigatorImpl turns each call into a navigation command.
 */
package navigation;

import ua.renlalix.cb.utils.rest.models.TemplatesType;

/**
 * Switches the templates screen to a list type (all, favourite, mine).
 */
public interface TemplatesNavigator {

    void open(TemplatesType type);
}
