/*
 * Pairs a refresh hook with a subject that publishes boolean results.
 */
package app.config;

import io.reactivex.subjects.PublishSubject;

public interface RefreshCallback {
    void onRefresh();
    PublishSubject<Boolean> getBooleanResult();
}
