/*
 * Dependency-injection factory for UserMapper, which depends on a DocumentInfoMapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get call builds a new UserMapper, taking a fresh DocumentInfoMapper from the provider every
 * time.
 */
public final class UserMapper_Factory implements Factory<UserMapper> {
    /**
     * Queried on every get, so each UserMapper receives whatever DocumentInfoMapper the provider
     * returns at that moment.
     */
    private final Provider<DocumentInfoMapper> mapperProvider;

    public UserMapper_Factory(Provider<DocumentInfoMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static UserMapper_Factory create(Provider<DocumentInfoMapper> mapperProvider) {
        return new UserMapper_Factory(mapperProvider);
    }

    @Override
    public UserMapper get() {
        return new UserMapper(mapperProvider.get());
    }
}
