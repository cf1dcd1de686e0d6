/*
 * Cicerone Router subclass with no members of its own; it gives this package its own router type,
 * which NavigationHolder creates.
 */
package navigation2;

public class Router extends ru.terrakok.cicerone.Router {
}
