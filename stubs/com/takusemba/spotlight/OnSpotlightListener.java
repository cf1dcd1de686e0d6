// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): OnSpotlightListener.
package com.takusemba.spotlight;

public interface OnSpotlightListener {

    void onStarted();

    void onEnded();
}
