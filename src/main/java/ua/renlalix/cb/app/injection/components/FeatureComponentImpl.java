package ua.renlalix.cb.app.injection.components;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.context.AppContextProvider;
import modules.AuthLoginViewFactory;
import modules.CompanyOpenerFactory;
import app.di2.ConfigFactory;
import modules.DelegatingNavigatorFactory;
import modules.DelegatingRouterFactory;
import modules.DepositNavigatorFactory;
import modules.DepositSignNavigatorFactory;
import modules.NavigationModule;
import modules.NavigatorDelegateFactory;
import modules.PaymentsNavigatorFactory;
import modules.ProfileAccountRouterFactory;
import modules.RouterDelegateFactory;
import modules.ScreenSwitcherFactory;
import app.di3.FinanceComponent;
import app.period.NetworkComponent;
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
import payments.PaymentsNavigator;
import payments.PaymentsRouter;
import deposits.DepositNavigator;
import deposits.DepositSignNavigator;
import app.auth2.AuthLoginView;
import app.auth2.DelegatingRouter;
import navigation.router.DelegatingNavigator;
import navigation.router.ScreenSwitcher;

/**
 * Provides navigation objects built from a NavigationModule plus values taken from the finance and
 * network components.
 */
public final class FeatureComponentImpl implements FeatureComponent {

    private vc.a_2<DepositSignNavigator> depositSignNavigatorProvider;

    private vc.a_2<DepositNavigator> depositNavigatorProvider;

    private vc.a_2<CompanyOpener> companyOpenerProvider;

    private vc.a_2<NavigatorDelegate> navigatorDelegateProvider;

    private vc.a_2<PaymentsRouter> paymentsRouterProvider;

    private vc.a_2<PaymentsNavigator> paymentsNavigatorProvider;

    private vc.a_2<SessionClient> sessionClientProvider;

    private vc.a_2<CompanySession> companySessionProvider;

    private vc.a_2<SignLevelRoleMapper> signLevelRoleMapperProvider;

    private vc.a_2<CompanyMapper> companyMapperProvider;

    private vc.a_2<DeviceInfo> deviceInfoProvider;

    private vc.a_2<ProfileAccountRouter> profileAccountRouterProvider;

    private vc.a_2<RouterDelegate> routerDelegateProvider;

    private vc.a_2<AppContextProvider> appContextProvider;

    private vc.a_2<SessionData> sessionDataProvider;

    private vc.a_2<AuthLoginView> authLoginViewProvider;

    private vc.a_2<DelegatingRouter> delegatingRouterProvider;

    private vc.a_2<ScreenSwitcher> screenSwitcherProvider;

    private vc.a_2<DelegatingNavigator> delegatingNavigatorProvider;

    /**
     * Private; instances are made only through the builder, which also creates the
     * NavigationModule.
     */
    private FeatureComponentImpl(NavigationModule navigationModule, FinanceComponent coreComponent,
            NetworkComponent secondaryComponent) {

        initialize(navigationModule, coreComponent, secondaryComponent);
    }

    public static FeatureComponent.Builder builder() {
        return new FeatureComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NavigationModule navigationModule, final FinanceComponent coreComponent,
            final NetworkComponent secondaryComponent) {

        // These module-only providers use no other field, so their order among themselves does not
        // matter.
        this.depositSignNavigatorProvider =
                qa.c_2.b((vc.a_2) DepositSignNavigatorFactory.create(navigationModule));
        this.depositNavigatorProvider =
                qa.c_2.b((vc.a_2) DepositNavigatorFactory.create(navigationModule));
        this.companyOpenerProvider =
                qa.c_2.b((vc.a_2) CompanyOpenerFactory.create(navigationModule));
        this.navigatorDelegateProvider =
                qa.c_2.b((vc.a_2) NavigatorDelegateFactory.create(navigationModule));
        this.paymentsRouterProvider = qa.c_2.b((vc.a_2) ConfigFactory.create(navigationModule));
        this.paymentsNavigatorProvider =
                qa.c_2.b((vc.a_2) PaymentsNavigatorFactory.create(navigationModule));
        // The adapters from here on read from the parent components and must exist before the
        // router and login view factories use them.
        this.sessionClientProvider = new FeatureComponentImpl.PfProvider(secondaryComponent);
        this.companySessionProvider = new FeatureComponentImpl.AccountProvider(coreComponent);
        // The sign-level role mapper is set before the company mapper, which takes it as an
        // argument.
        this.signLevelRoleMapperProvider = SignLevelRoleMapperFactory.create(SignLevelMapperFactory.getInstance(),
                RoleMapperFactory.getInstance());
        this.companyMapperProvider = CompanyMapperFactory.create(signLevelRoleMapperProvider,
                SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance());
        this.deviceInfoProvider = new FeatureComponentImpl.DepositProvider(coreComponent);
        // Needs the session client, company session, company mapper and device info fields, all of
        // which must already be assigned.
        this.profileAccountRouterProvider = qa.c_2.b((vc.a_2) ProfileAccountRouterFactory
                .create(navigationModule, sessionClientProvider, companySessionProvider, companyMapperProvider,
                        deviceInfoProvider));
        this.routerDelegateProvider =
                qa.c_2.b((vc.a_2) RouterDelegateFactory.create(navigationModule));
        // Context and session data adapters are set here because only the login view below uses
        // them.
        this.appContextProvider = new FeatureComponentImpl.CoreSettingsProvider(coreComponent);
        this.sessionDataProvider = new FeatureComponentImpl.CardProvider(coreComponent);
        // Takes the profile router, so it must follow that assignment; a reordering would pass
        // null fields.
        this.authLoginViewProvider = qa.c_2.b((vc.a_2) AuthLoginViewFactory.create(navigationModule,
                profileAccountRouterProvider, appContextProvider, sessionDataProvider, sessionClientProvider));
        this.delegatingRouterProvider =
                qa.c_2.b((vc.a_2) DelegatingRouterFactory.create(navigationModule));
        this.screenSwitcherProvider =
                qa.c_2.b((vc.a_2) ScreenSwitcherFactory.create(navigationModule));
        this.delegatingNavigatorProvider =
                qa.c_2.b((vc.a_2) DelegatingNavigatorFactory.create(navigationModule));
    }

    @Override
    public NavigatorDelegate provideCurrencies() {
        return navigatorDelegateProvider.get();
    }

    @Override
    public DelegatingRouter provideCommissions() {
        return delegatingRouterProvider.get();
    }

    @Override
    public DepositSignNavigator provideCurrencyRates() {
        return depositSignNavigatorProvider.get();
    }

    @Override
    public DepositNavigator provideExchangeRates() {
        return depositNavigatorProvider.get();
    }

    @Override
    public CompanyOpener provideTransfers() {
        return companyOpenerProvider.get();
    }

    @Override
    public ProfileAccountRouter provideApi() {
        // Also exposed through FeatureProvider, which lets BankComponentImpl read this router from
        // a feature component.
        return profileAccountRouterProvider.get();
    }

    @Override
    public DelegatingNavigator provideDocuments() {
        return delegatingNavigatorProvider.get();
    }

    @Override
    public ScreenSwitcher provideMessages() {
        return screenSwitcherProvider.get();
    }

    @Override
    public PaymentsNavigator provideTemplates() {
        return paymentsNavigatorProvider.get();
    }

    @Override
    public PaymentsRouter provideSchedules() {
        return paymentsRouterProvider.get();
    }

    @Override
    public AuthLoginView provideLimits() {
        return authLoginViewProvider.get();
    }

    @Override
    public RouterDelegate provideRequisites() {
        return routerDelegateProvider.get();
    }

    /**
     * Both the core and the secondary component are required; build() passes each with its class
     * to qa.g_2.a first.
     */
    private static final class FeatureComponentBuilder implements FeatureComponent.Builder {

        private FinanceComponent coreComponent;

        private NetworkComponent secondaryComponent;

        @Override
        public FeatureComponent build() {
            qa.g_2.a(coreComponent, FinanceComponent.class);
            qa.g_2.a(secondaryComponent, NetworkComponent.class);
            return new FeatureComponentImpl(new NavigationModule(), coreComponent, secondaryComponent);
        }

        @Override
        public FeatureComponentBuilder setSecondaryComponent(NetworkComponent arg0) {
            this.secondaryComponent = qa.g_2.b(arg0);
            return this;
        }

        @Override
        public FeatureComponentBuilder setCoreComponent(FinanceComponent arg0) {
            this.coreComponent = qa.g_2.b(arg0);
            return this;
        }
    }

    private static class AccountProvider implements vc.a_2<CompanySession> {

        private final FinanceComponent financeComponent;

        AccountProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public CompanySession get() {
            return qa.g_2.c(this.financeComponent.getFinanceCards(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CardProvider implements vc.a_2<SessionData> {

        private final FinanceComponent financeComponent;

        CardProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public SessionData get() {
            return qa.g_2.c(this.financeComponent.getFinanceTransfers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CoreSettingsProvider implements vc.a_2<AppContextProvider> {

        private final FinanceComponent financeComponent;

        CoreSettingsProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public AppContextProvider get() {
            return qa.g_2.c(this.financeComponent.getFinanceHistory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DepositProvider implements vc.a_2<DeviceInfo> {

        private final FinanceComponent financeComponent;

        DepositProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public DeviceInfo get() {
            return qa.g_2.c(this.financeComponent.getFinanceStatements(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getPfComponent() from the network component, the only value this class takes from it.
     */
    private static class PfProvider implements vc.a_2<SessionClient> {

        private final NetworkComponent networkComponent;

        PfProvider(NetworkComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public SessionClient get() {
            return qa.g_2.c(this.networkComponent.getPfComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
