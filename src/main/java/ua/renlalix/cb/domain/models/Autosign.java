package ua.renlalix.cb.domain.models;

/**
 * Class representing information about whether autosigning is ON (true) or OFF (false).
 */
public class Autosign {

    /**
     * Defaults to false (OFF) when never set.
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
