// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): commands.Forward.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/**
 * Opens the screen on top of the current one.
 */
public class Forward implements Command {

    private final Screen screen;

    public Forward(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
