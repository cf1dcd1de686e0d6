/*
 * Dagger factory matched to DeviceInfoImpl's two-argument constructor. It holds providers for
 * AppContextProvider and SessionData, and get() resolves both and passes them in constructor
 * order. create() only wraps the constructor and adds no checks.
 */
package ua.renlalix.cb.app.device;

import app.config.SessionData;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a DeviceInfoImpl built from the app context and the session data. Each get() makes a new
 * one.
 */
public final class DeviceInfoImplFactory implements Factory<DeviceInfoImpl> {
    private final Provider<AppContextProvider> contextProvider;

    private final Provider<SessionData> sessionDataProvider;

    public DeviceInfoImplFactory(Provider<AppContextProvider> contextProvider,
            Provider<SessionData> sessionDataProvider) {
        this.contextProvider = contextProvider;
        this.sessionDataProvider = sessionDataProvider;
    }

    public static DeviceInfoImplFactory create(Provider<AppContextProvider> contextProvider,
            Provider<SessionData> sessionDataProvider) {
        return new DeviceInfoImplFactory(contextProvider, sessionDataProvider);
    }

    @Override
    public DeviceInfoImpl get() {
        // Both providers are asked again on every call, so whether the two inputs are shared
        // depends on how those providers are bound.
        return new DeviceInfoImpl(contextProvider.get(), sessionDataProvider.get());
    }
}
