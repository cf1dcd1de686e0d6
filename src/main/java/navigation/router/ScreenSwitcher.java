/*
 * Abstracts switching the app to a given tab screen.
 */
package navigation.router;

import app.tabs.TabScreen;

public interface ScreenSwitcher {
    void switchTo(TabScreen screen);
}
