/*
 * Caches two settings streams from the login repository, each built lazily on first request and
 * reused afterwards.
 */
package payments;

import app.account.LoginRepository;

import ua.renlalix.cb.core.entity.SettingsStubEntity;

import io.reactivex.Observable;

import app.util.MemoizedSingle;
import com.google.gson.JsonObject;

public class SettingsCache {
    private Observable<JsonObject> jsonSettings;
    private final LoginRepository dataSource;
    private Observable<SettingsStubEntity> stubSettings;

    public SettingsCache(LoginRepository dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<JsonObject> getJsonSettings() {
        if (jsonSettings == null) {
            // The first call creates and memoizes the stream. Later calls return that same
            // Observable without touching the repository again.
            jsonSettings = MemoizedSingle.memoize(dataSource.getSettingsJson());
        }
        return jsonSettings;
    }

    public Observable<SettingsStubEntity> getStubSettings() {
        if (stubSettings == null) {
            // Cached separately from the JSON stream, so requesting one does not create the other.
            stubSettings = MemoizedSingle.memoize(dataSource.getSettings());
        }
        return stubSettings;
    }
}
