// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): Screen.
package ru.terrakok.cicerone;

/**
 * A destination; the navigator tells screens apart by their key, the class name by default.
 */
public abstract class Screen {

    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
