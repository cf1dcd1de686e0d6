package payments;

import app.account.LoginRepository;

import ua.renlalix.cb.core.entity.SettingsStubEntity;

import ub.k_2;

import app.util.MemoizedSingle;

/**
 * Creates each settings request once, lazily, and memoizes it so later subscribers share a single
 * load. The lazy check is not synchronized.
 */
public class SettingsCache {
    private k_2<com.google.gson.o_2> jsonSettings;
    private final LoginRepository dataSource;
    private k_2<SettingsStubEntity> stubSettings;

    public SettingsCache(LoginRepository dataSource) {
        this.dataSource = dataSource;
    }

    public k_2<com.google.gson.o_2> getJsonSettings() {
        if (jsonSettings == null) {
            jsonSettings = MemoizedSingle.memoize(dataSource.getSettingsJson());
        }
        return jsonSettings;
    }

    public k_2<SettingsStubEntity> getStubSettings() {
        if (stubSettings == null) {
            stubSettings = MemoizedSingle.memoize(dataSource.getSettings());
        }
        return stubSettings;
    }
}
