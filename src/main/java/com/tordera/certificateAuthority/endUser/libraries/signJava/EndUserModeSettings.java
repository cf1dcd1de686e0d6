/*
 * Wraps the single offline-mode flag in a mutable bean. Unlike the other settings beans, its
 * constructor is public, so code outside the package can create one.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * Work mode of the library: offline mode uses only the saved certificates and no services.
 */
public class EndUserModeSettings {
    private boolean offlineMode;

    public EndUserModeSettings(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public boolean GetOfflineMode() {
        return offlineMode;
    }

    public void SetOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }
}
