// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): commands.BackTo.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/**
 * Goes back to the screen on the stack; a null screen means the root.
 */
public class BackTo implements Command {

    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
