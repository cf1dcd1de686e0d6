// Stand-in for Play Core (com.google.android.play:core / app-update, not served): install.InstallState.
package com.google.android.play.core.install;

/**
 * Progress of an update install, as reported to InstallStateUpdatedListener.
 */
public abstract class InstallState {

    public abstract int installStatus();

    public abstract int installErrorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract String packageName();
}
