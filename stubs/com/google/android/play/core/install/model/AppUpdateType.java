// Stand-in for Play Core (com.google.android.play:core / app-update, not served): install.model.AppUpdateType.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {

    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
