/*
 * Supplies the navigation objects declared by FeatureProvider, built from a NavigationModule plus
 * two parents, a finance component and a network component. initialize() first sets up navigators
 * and routers that need only the module. It then creates small adapters that read session,
 * company, device and context values from the parents on every get(). Last come the two providers
 * that combine those adapters with the mapper and module factories. Each object handed out by a
 * provide method sits behind DoubleCheck, so it is created on first request and reused afterwards.
 */
package ua.renlalix.cb.app.injection.components;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.di2.NavigationModule_ProvideEkNavigatorFactory;
import app.di2.NavigationModule_ProvideFmNavigatorFactory;
import app.di2.ConfigFactory;
import app.di2.NavigationModule_ProvideXmRouterFactory;
import app.di2.NavigationModule_ProvideEkRouterFactory;
import app.di2.NavigationModule_ProvideDmRouterFactory;
import app.di2.NavigationModule_ProvideDmNavigatorFactory;
import app.di2.NavigationModule;
import app.di2.NavigationModule_ProvideFmRouterFactory;
import app.di2.NavigationModule_ProvideBoRouterFactory;
import app.di2.NavigationModule_ProvideInNavigatorFactory;
import app.di2.NavigationModule_ProvideInRouterFactory;
import app.di2.NavigationModule_ProvideXmNavigatorFactory;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;
import app.mapper.CompanyMapper;
import app.mapper.CompanyMapperFactory;
import app.mapper.RoleMapperFactory;
import app.mapper.SignLevelMapperFactory;
import app.mapper.SignLevelRoleMapper;
import app.mapper.SignLevelRoleMapperFactory;
import app.navigation.CompanyOpener;
import app.navigation.NavigatorDelegate;
import app.navigation2.ProfileAccountRouter;
import app.navigation2.RouterDelegate;
import app.navigation4.PaymentsRouter;
import app.deposit.DepositRouter;
import deposits.DepositSignNavigator;
import app.auth2.AuthLoginView;
import app.auth2.DelegatingRouter;
import navigation.router.DelegatingNavigator;
import navigation.router.ScreenSwitcher;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureComponentImpl implements FeatureComponent {

    /**
     * This field and the next five are built from navigationModule alone, with no input from
     * either parent.
     */
    private Provider<DepositSignNavigator> depositSignNavigatorProvider;

    /**
     * Holds the DepositRouter that provideDepositRouter() returns, made by the module's Dm router
     * factory.
     */
    private Provider<DepositRouter> depositNavigatorProvider;

    private Provider<CompanyOpener> companyOpenerProvider;

    private Provider<NavigatorDelegate> navigatorDelegateProvider;

    /**
     * Made by ConfigFactory from the module rather than by a NavigationModule factory;
     * providePaymentsRouter() returns it.
     */
    private Provider<PaymentsRouter> paymentsRouterProvider;

    /**
     * Its type is the navigation4 NavigatorDelegate, distinct from the app.navigation one held by
     * navigatorDelegateProvider; providePaymentsNavigator() returns it.
     */
    private Provider<app.navigation4.NavigatorDelegate> paymentsNavigatorProvider;

    /**
     * Adapter over the network component; both the profile account router and auth login view
     * factories take it.
     */
    private Provider<SessionClient> sessionClientProvider;

    /**
     * Adapter over the finance component's company session; only the profile account router
     * factory reads it.
     */
    private Provider<CompanySession> companySessionProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() goes to SignLevelRoleMapperFactory again; only
     * companyMapperProvider reads it.
     */
    private Provider<SignLevelRoleMapper> signLevelRoleMapperProvider;

    /**
     * Also uncached. It combines the sign-level role mapper with the sign-level and role mapper
     * factories, and only the profile account router factory reads it.
     */
    private Provider<CompanyMapper> companyMapperProvider;

    /**
     * Adapter over the finance component's device info, read only by the profile account router
     * factory.
     */
    private Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Cached router built from the module and four inputs (session client, company session,
     * company mapper and device info); it is in turn an input to authLoginViewProvider.
     */
    private Provider<ProfileAccountRouter> profileAccountRouterProvider;

    private Provider<RouterDelegate> routerDelegateProvider;

    /**
     * This adapter and sessionDataProvider read the finance component and are used only by the
     * auth login view factory.
     */
    private Provider<AppContextProvider> appContextProvider;

    private Provider<SessionData> sessionDataProvider;

    private Provider<AuthLoginView> authLoginViewProvider;

    /**
     * This field and the two after it, like routerDelegateProvider, come from navigationModule
     * alone.
     */
    private Provider<DelegatingRouter> delegatingRouterProvider;

    private Provider<ScreenSwitcher> screenSwitcherProvider;

    private Provider<DelegatingNavigator> delegatingNavigatorProvider;

    /**
     * Private; only build() calls it, passing a NavigationModule created for that build.
     */
    private FeatureComponentImpl(NavigationModule navigationModule, FinanceComponent coreComponent,
            NetworkComponent secondaryComponent) {

        initialize(navigationModule, coreComponent, secondaryComponent);
    }

    public static FeatureComponent.Builder builder() {
        return new FeatureComponentBuilder();
    }

    /**
     * Lines that take only navigationModule could run in any order. The rest read provider fields
     * set earlier in this method, and a field read before its assignment would be passed on as
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NavigationModule navigationModule, final FinanceComponent coreComponent,
            final NetworkComponent secondaryComponent) {

        this.depositSignNavigatorProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideDmNavigatorFactory.create(navigationModule));
        this.depositNavigatorProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideDmRouterFactory.create(navigationModule));
        this.companyOpenerProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideFmNavigatorFactory.create(navigationModule));
        this.navigatorDelegateProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideFmRouterFactory.create(navigationModule));
        this.paymentsRouterProvider = DoubleCheck.provider((Provider) ConfigFactory.create(navigationModule));
        this.paymentsNavigatorProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideBoRouterFactory.create(navigationModule));
        // The adapters come after the module-only providers; nothing above reads them, but the
        // mapper and router lines below do.
        this.sessionClientProvider = new FeatureComponentImpl.SessionClientProvider(secondaryComponent);
        this.companySessionProvider = new FeatureComponentImpl.CompanySessionProvider(coreComponent);
        this.signLevelRoleMapperProvider = SignLevelRoleMapperFactory.create(SignLevelMapperFactory.getInstance(),
                RoleMapperFactory.getInstance());
        this.companyMapperProvider = CompanyMapperFactory.create(signLevelRoleMapperProvider,
                SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance());
        this.deviceInfoProvider = new FeatureComponentImpl.DeviceInfoProvider(coreComponent);
        // All four providers in this call are assigned above. Because the result is cached, the
        // router is built once, on first request, from their values at that moment.
        this.profileAccountRouterProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideInNavigatorFactory
                .create(navigationModule, sessionClientProvider, companySessionProvider, companyMapperProvider,
                        deviceInfoProvider));
        this.routerDelegateProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideInRouterFactory.create(navigationModule));
        // These two adapters feed only the auth login view, so they are set just before that
        // factory call.
        this.appContextProvider = new FeatureComponentImpl.AppContextProviderProvider(coreComponent);
        this.sessionDataProvider = new FeatureComponentImpl.SessionDataProvider(coreComponent);
        this.authLoginViewProvider = DoubleCheck.provider((Provider) NavigationModule_ProvideEkNavigatorFactory.create(navigationModule,
                profileAccountRouterProvider, appContextProvider, sessionDataProvider, sessionClientProvider));
        this.delegatingRouterProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideEkRouterFactory.create(navigationModule));
        this.screenSwitcherProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideXmNavigatorFactory.create(navigationModule));
        this.delegatingNavigatorProvider =
                DoubleCheck.provider((Provider) NavigationModule_ProvideXmRouterFactory.create(navigationModule));
    }

    /**
     * Each provide method returns its DoubleCheck-cached object, building it on the first call and
     * reusing it for this component afterwards.
     */
    @Override
    public NavigatorDelegate provideNavigatorDelegate() {
        return navigatorDelegateProvider.get();
    }

    @Override
    public DelegatingRouter provideDelegatingRouter() {
        return delegatingRouterProvider.get();
    }

    @Override
    public DepositSignNavigator provideDepositSignNavigator() {
        return depositSignNavigatorProvider.get();
    }

    @Override
    public DepositRouter provideDepositRouter() {
        // Reads depositNavigatorProvider, the field that holds the DepositRouter.
        return depositNavigatorProvider.get();
    }

    @Override
    public CompanyOpener provideCompanyOpener() {
        return companyOpenerProvider.get();
    }

    @Override
    public ProfileAccountRouter provideProfileAccountRouter() {
        return profileAccountRouterProvider.get();
    }

    @Override
    public DelegatingNavigator provideDelegatingNavigator() {
        return delegatingNavigatorProvider.get();
    }

    @Override
    public ScreenSwitcher provideScreenSwitcher() {
        return screenSwitcherProvider.get();
    }

    @Override
    public app.navigation4.NavigatorDelegate providePaymentsNavigator() {
        // Returns the navigation4 delegate from paymentsNavigatorProvider, not the app.navigation
        // one behind provideNavigatorDelegate().
        return paymentsNavigatorProvider.get();
    }

    @Override
    public PaymentsRouter providePaymentsRouter() {
        return paymentsRouterProvider.get();
    }

    @Override
    public AuthLoginView provideAuthLoginView() {
        return authLoginViewProvider.get();
    }

    @Override
    public RouterDelegate provideRouterDelegate() {
        return routerDelegateProvider.get();
    }

    /**
     * Both the core and the secondary component are required; build() passes each with its class
     * to Preconditions.checkBuilderRequirement first.
     */
    private static final class FeatureComponentBuilder implements FeatureComponent.Builder {

        private FinanceComponent coreComponent;

        private NetworkComponent secondaryComponent;

        /**
         * Each build gets a new NavigationModule and, through the constructor, its own set of
         * cached providers.
         */
        @Override
        public FeatureComponent build() {
            Preconditions.checkBuilderRequirement(coreComponent, FinanceComponent.class);
            Preconditions.checkBuilderRequirement(secondaryComponent, NetworkComponent.class);
            return new FeatureComponentImpl(new NavigationModule(), coreComponent, secondaryComponent);
        }

        /**
         * Both setters throw NullPointerException on null, so build() fails, with
         * IllegalStateException, only for a setter that was never called.
         */
        @Override
        public FeatureComponentBuilder setSecondaryComponent(NetworkComponent networkComponent) {
            this.secondaryComponent = Preconditions.checkNotNull(networkComponent);
            return this;
        }

        @Override
        public FeatureComponentBuilder setCoreComponent(FinanceComponent financeComponent) {
            this.coreComponent = Preconditions.checkNotNull(financeComponent);
            return this;
        }
    }

    /**
     * Reads getCompanySession() from the finance component on every get(); a null result becomes a
     * NullPointerException with the message below, so a null never comes back out of this adapter.
     */
    private static class CompanySessionProvider implements Provider<CompanySession> {

        private final FinanceComponent financeComponent;

        CompanySessionProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public CompanySession get() {
            return Preconditions.checkNotNull(this.financeComponent.getCompanySession(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call read and null check as CompanySessionProvider, here for getSessionData().
     */
    private static class SessionDataProvider implements Provider<SessionData> {

        private final FinanceComponent financeComponent;

        SessionDataProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public SessionData get() {
            return Preconditions.checkNotNull(this.financeComponent.getSessionData(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call read and null check, for getAppContextProvider(); used only by the auth login
     * view factory.
     */
    private static class AppContextProviderProvider implements Provider<AppContextProvider> {

        private final FinanceComponent financeComponent;

        AppContextProviderProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public AppContextProvider get() {
            return Preconditions.checkNotNull(this.financeComponent.getAppContextProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call read and null check, for getDeviceInfo(); used only by the profile account
     * router factory.
     */
    private static class DeviceInfoProvider implements Provider<DeviceInfo> {

        private final FinanceComponent financeComponent;

        DeviceInfoProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public DeviceInfo get() {
            return Preconditions.checkNotNull(this.financeComponent.getDeviceInfo(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getSessionClient() from the network component, the only value this class takes from it.
     */
    private static class SessionClientProvider implements Provider<SessionClient> {

        private final NetworkComponent networkComponent;

        SessionClientProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public SessionClient get() {
            // A null session client fails here, on whichever of its two consuming factories asks
            // first.
            return Preconditions.checkNotNull(this.networkComponent.getSessionClient(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
