package app.config;

import subjects.BehaviorSubject2;

/**
 * Refresh hook whose outcome is published as a boolean.
 */
public interface RefreshCallback {
    void onRefresh();
    BehaviorSubject2<Boolean> getBooleanResult();
}
