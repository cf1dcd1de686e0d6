/*
 * Root finance component, built from nothing but an AppContextProvider. initialize() turns that
 * context into chains of providers: storage factories read the context, and each storage provider
 * is wrapped in DoubleCheck, so the first object it yields is cached and served under the session,
 * cache or theme type of the field. The getters return these cached objects; the exception is
 * getAppContextProvider(), which returns the stored context directly. sessionDataProvider feeds
 * both the API client and device info factories, so it is set before either of them.
 */
package ua.renlalix.cb.app.injection.components;

import app.config.AccountCache;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.config.TypeAdapterCache;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.prefs.CompanyIdStorage;
import app.prefs.CompanyIdStorageFactory;
import app.prefs.UserStorage;
import app.prefs.UserStorageFactory;
import app.settings.SettingsStorage;
import app.settings.SettingsStorageFactory;
import app.credit.text.StaticStringsFactory;
import app.trigger.TriggerSignalProvider;
import app.theme.ThemeStore;
import app.theme.ThemeStoreProvider;
import ua.renlalix.cb.app.device.DeviceInfoImpl;
import ua.renlalix.cb.app.device.DeviceInfoImplFactory;
import api.ApiClient;
import api.ApiClientFactory;
import theme.ThemeManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreComponentImpl implements CoreComponent2 {

    /**
     * Wraps the constructor's context with InstanceFactory; the settings, company id, user storage
     * and device info factories and the theme store provider all read it.
     */
    private Provider<AppContextProvider> appContextProvider;

    /**
     * Not cached itself, and read only through sessionDataProvider, which keeps the first object
     * it yields. The same pairing holds for company id storage and company session, user storage
     * and user session, device info impl and device info, and theme store and theme manager.
     */
    private Provider<SettingsStorage> settingsStorageProvider;

    /**
     * Any get() on this returns the one cached object, so the API client and device info
     * factories, which both take this provider, see the same session data that getSessionData()
     * returns.
     */
    private Provider<SessionData> sessionDataProvider;

    private Provider<CompanyIdStorage> companyIdStorageProvider;

    private Provider<CompanySession> companySessionProvider;

    /**
     * Read only by typeAdapterCacheProvider, so its get() runs at most once, on the first
     * getTypeAdapterCache() call.
     */
    private Provider<ApiClient> apiClientProvider;

    private Provider<TypeAdapterCache> typeAdapterCacheProvider;

    /**
     * Caches whatever TriggerSignalProvider.getInstance() yields; unlike the storage chains, it
     * needs no context.
     */
    private Provider<RefreshCallback> refreshCallbackProvider;

    private Provider<UserStorage> userStorageProvider;

    private Provider<UserSession> userSessionProvider;

    /**
     * Cached from StaticStringsFactory.getInstance(); no context or session is involved.
     */
    private Provider<AccountCache> accountCacheProvider;

    private Provider<DeviceInfoImpl> deviceInfoImplProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    private Provider<ThemeStore> themeStoreProvider;

    private Provider<ThemeManager> themeManagerProvider;

    private final AppContextProvider appContext;

    /**
     * The context is kept in a field as well, so getAppContextProvider() can return it without going
     * through a provider.
     */
    private CoreComponentImpl(AppContextProvider appContext) {
        this.appContext = appContext;

        initialize(appContext);
    }

    /**
     * Each call returns a new builder, so each build() makes an independent component with its own
     * cached objects.
     */
    public static CoreComponent2.Builder builder() {
        return new CoreComponentBuilder();
    }

    /**
     * Order matters wherever a line reads a field set earlier in this method; a provider field
     * read before its assignment would be passed on as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppContextProvider appContext) {
        // Every storage factory below takes appContextProvider, so it is assigned first.
        this.appContextProvider = InstanceFactory.create(appContext);
        this.settingsStorageProvider = SettingsStorageFactory.create(appContextProvider);
        this.sessionDataProvider = DoubleCheck.provider((Provider) settingsStorageProvider);
        this.companyIdStorageProvider = CompanyIdStorageFactory.create(appContextProvider);
        this.companySessionProvider = DoubleCheck.provider((Provider) companyIdStorageProvider);
        this.apiClientProvider = ApiClientFactory.create(sessionDataProvider);
        this.typeAdapterCacheProvider = DoubleCheck.provider((Provider) apiClientProvider);
        this.refreshCallbackProvider =
                DoubleCheck.provider((Provider) TriggerSignalProvider.getInstance());
        this.userStorageProvider = UserStorageFactory.create(appContextProvider);
    this.userSessionProvider = DoubleCheck.provider((Provider) userStorageProvider);
        this.accountCacheProvider = DoubleCheck.provider((Provider) StaticStringsFactory.getInstance());
        // Needs both the context provider and the cached session data, and both are assigned
        // above.
        this.deviceInfoImplProvider =
                DeviceInfoImplFactory.create(appContextProvider, sessionDataProvider);
        this.deviceInfoProvider = DoubleCheck.provider((Provider) deviceInfoImplProvider);
        this.themeStoreProvider = ThemeStoreProvider.create(appContextProvider);
        this.themeManagerProvider = DoubleCheck.provider((Provider) themeStoreProvider);
    }

    /**
     * Each getter other than getAppContextProvider() goes through a DoubleCheck provider, so
     * repeated calls on one component return the same object, built on the first call.
     */
    @Override
    public RefreshCallback getRefreshCallback() {
        return refreshCallbackProvider.get();
    }

    @Override
    public ThemeManager getThemeManager() {
        return themeManagerProvider.get();
    }

    @Override
    public AccountCache getAccountCache() {
        return accountCacheProvider.get();
    }

    @Override
    public TypeAdapterCache getTypeAdapterCache() {
        return typeAdapterCacheProvider.get();
    }

    @Override
    public CompanySession getCompanySession() {
        return companySessionProvider.get();
    }

    @Override
    public SessionData getSessionData() {
        return sessionDataProvider.get();
    }

    @Override
    public UserSession getUserSession() {
        return userSessionProvider.get();
    }

    /**
     * Returns the constructor argument itself rather than going through the InstanceFactory
     * wrapper.
     */
    @Override
    public AppContextProvider getAppContextProvider() {
        return appContext;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfoProvider.get();
    }

    /**
     * setAppContextProvider throws NullPointerException on null; build() throws
     * IllegalStateException from checkBuilderRequirement if the setter was never called.
     */
    private static final class CoreComponentBuilder implements CoreComponent2.Builder {

        private AppContextProvider appContext;

        @Override
        public CoreComponentBuilder setAppContextProvider(AppContextProvider appContextProvider) {
            this.appContext = Preconditions.checkNotNull(appContextProvider);
            return this;
        }

        @Override
        public CoreComponent2 build() {
            Preconditions.checkBuilderRequirement(appContext, AppContextProvider.class);
            return new CoreComponentImpl(appContext);
        }
    }
}
