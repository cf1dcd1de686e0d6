// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): Navigator.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Carries out the commands a router sends, in order.
 */
public interface Navigator {

    void applyCommands(Command[] commands);
}
