// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): commands.Command.
package ru.terrakok.cicerone.commands;

/**
 * A navigation command, applied by a Navigator.
 */
public interface Command {
}
