// Stand-in for Play Core (com.google.android.play:core / app-update, not served): install.InstallStateUpdatedListener.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
