/*
 * A single method that takes the Cicerone Screen to show next.
 */
package nm;

import ru.terrakok.cicerone.Screen;

/**
 * Moves the e-reporting document creation flow on to its next step.
 */
public interface CreateRouter {

    void navigate(Screen screen);
}
