// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): NavigatorHolder.
package ru.terrakok.cicerone;

/**
 * Where the screen that can navigate sets its navigator (on resume) and removes it (on pause).
 */
public interface NavigatorHolder {

    void setNavigator(Navigator navigator);

    void removeNavigator();
}
