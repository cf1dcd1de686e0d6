/*
 * Checked exception that carries the FEA session state which caused it, and a flag saying whether
 * a restart is needed.
 */
package ua.renlalix.cb.ui.fea_new_request;

import ua.renlalix.cb.core.entity.FeaSessionState;

public class FeaSessionStateException extends Exception {
    private final FeaSessionState sessionState;
    /**
     * Left false by the one-argument constructor; only the two-argument one sets it.
     */
    private boolean restartRequired;

    public FeaSessionStateException(FeaSessionState sessionState) {
        this.sessionState = sessionState;
    }

    public FeaSessionState getSessionState() {
        return this.sessionState;
    }

    public boolean isRestartRequired() {
        return this.restartRequired;
    }

    public FeaSessionStateException(FeaSessionState sessionState, boolean restartRequired) {
        this.sessionState = sessionState;
        this.restartRequired = restartRequired;
    }
}
