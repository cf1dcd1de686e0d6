/*
 * Checked exception that keeps the list of setting names by reference, with no copy, so later
 * changes to that list show through getSettings.
 */
package errors;

import java.util.List;

/**
 * The document type needs settings the user has not filled in yet; carries their names. Not an
 * IOException (as AppException is), which the network error converter would rewrap as an
 * unexpected error on its way to the screen.
 */
public class NeededSettings extends Exception {

    private final List<String> settings;

    public NeededSettings(List<String> settings) {
        this.settings = settings;
    }

    public List<String> getSettings() {
        return settings;
    }
}
