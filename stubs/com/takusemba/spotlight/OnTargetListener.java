// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): OnTargetListener.
package com.takusemba.spotlight;

public interface OnTargetListener {

    void onStarted();

    void onEnded();
}
