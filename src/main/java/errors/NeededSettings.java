package errors;

import java.util.List;

import exceptions.AppException;

/**
 * The document type needs settings the user has not filled in yet; carries their names.
 */
public class NeededSettings extends AppException {

    private final List<String> settings;

    public NeededSettings(List<String> settings) {
        this.settings = settings;
    }

    public List<String> getSettings() {
        return settings;
    }
}
