/*
 * Cicerone screen that only supplies a fixed navigation key.
 */
package feedback.screen;

import ru.terrakok.cicerone.Screen;

public class LeaveFeedbackScreen extends Screen {

    @Override
    public String getScreenKey() {
        return "LeaveFeedBackScreen";
    }

}
