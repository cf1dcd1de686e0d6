// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): commands.Back.
package ru.terrakok.cicerone.commands;

/**
 * Closes the current screen.
 */
public class Back implements Command {
}
