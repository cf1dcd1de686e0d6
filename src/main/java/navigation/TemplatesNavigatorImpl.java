/*
 * Wraps a Cicerone Router and maps each list type to a TypeScreen. The screen's navigator reads
 * the type back through getType.
 */
package navigation;

import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.utils.rest.models.TemplatesType;

/**
 * Sends the list type to the templates screen's navigator as a replace command.
 */
public class TemplatesNavigatorImpl implements TemplatesNavigator {

    private final Router router;

    public TemplatesNavigatorImpl(Router router) {
        this.router = router;
    }

    @Override
    public void open(TemplatesType type) {
        // replaceScreen swaps the current screen instead of pushing a new one, so switching
        // between types does not grow the back stack.
        router.replaceScreen(new TypeScreen(type));
    }

    /** The templates list of one type. */
    public static class TypeScreen extends Screen {

        private final TemplatesType type;

        public TypeScreen(TemplatesType type) {
            this.type = type;
        }

        public TemplatesType getType() {
            return type;
        }
    }
}
