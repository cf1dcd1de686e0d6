/*
 * Wires the client layer from three parent components: the builder checks that all three are set,
 * the constructor runs initialize, and initialize only assigns providers, creating nothing. Most
 * providers are wrapped in DoubleCheck, which builds the object on the first get() and returns
 * that same object afterwards. So the first getter call pulls in the OkHttpClient, Retrofit, error
 * converter and service proxies its object needs. Labels, session and context come through method
 * references into the parents and are asked for again on each call. The repositories share the
 * converter, ext-auth service and cookie jar, and most get their own auth task and mappers.
 */
package client;

import app.auth.FeaContractAuthTask;
import app.auth.FeaPaymentsAuthTask;
import app.payments2.PaymentsApi;
import app.payments2.PaymentsRepositoryFactory;
import network.api.FeaApi;
import payments.PaymentsClient;
import ua.renlalix.cb.data.network.mappers.BudgetCodeMapper;
import ua.renlalix.cb.data.network.mappers.CountryNameMapper;
import ua.renlalix.cb.data.network.mappers.CreatePaymentMapper;
import ua.renlalix.cb.data.network.mappers.FeaContractMapper;
import ua.renlalix.cb.data.network.mappers.FeaExchangeRatesMapper;
import ua.renlalix.cb.data.network.mappers.PaymentHistoryMapper;
import ua.renlalix.cb.data.network.mappers.StatusColorMapper;
import api.AccountsApi;
import api.ApiService;
import api.ClientCardsApi;
import api.ClientProfileApi;
import api.ClientRequisitesApi;
import api.ClientStatusApi;
import api.ClientSupportApi;
import api.CreditDealsClient;
import app.labels.CreditDetailsLabels;
import api.TemplatesAuthApi;
import app.agents.AgentRepositoryImpl;
import app.agents.BankApi;
import app.analytics.SessionClient;
import app.auth.AmmAuthFactory;
import app.auth.CardPaymentAuthFactory;
import app.auth.CpmAuth;
import app.auth.CreditsAuthFactory;
import app.auth.DocsAuth;
import app.auth.ExtAuthApi;
import app.auth.SmartIdAuth;
import app.auth.TariffPlanAuth;
import app.auth.TemplatesAuth;
import app.auth.ValviVelAuthTask;
import app.auth.RaltaTiaAuth;
import app.api.RaltaTiaRepository;
import app.labels.CardOperationMessageSource;
import app.labels.FuelLabels;
import app.auth.WrmProxyAuth;
import app.closeaccount.CloseAccountApi;
import app.closeaccount.CloseAccountRepositoryFactory;
import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.config.DeviceInfo;
import app.deposit.data.DepositApi;
import app.deposit.data.DepositApiV3;
import app.deposit.data.DepositRepositoryImpl;
import app.auth.DepositsAuth;
import app.labels.DepositLabels;
import domain.DepositRepository;
import rest.errors.AuthErrorHandler;
import app.di3.CreditRequestComponent;
import app.di3.FinanceComponent;
import app.factories.AnalyticsComponent;
import app.labels.AmountLabels;
import app.labels.ProfileLabels;
import app.labels.RateLabels;
import app.labels.ServerMessageSource;
import app.labels.SmartIdResources;
import app.labels.StringResolver;
import app.labels.TextLabels;
import app.melsatra.CorporateCardRepositoryFactory;
import app.melsatra.DepositRepositoryFactory;
import app.melsatra.MelsaTraRepositoryFactory;
import app.melsatra.ReviewRepository;
import app.jalvotor.JalvoTorApi;
import app.jalvotor.JalvoTorRepository;
import app.auth.MarketplaceAuthTask;
import app.labels.StringMapper2;
import rest.errors.SessionErrorHandler;
import ua.renlalix.cb.data.network.mappers.CompanyActionMapper;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;
import ua.renlalix.cb.data.network.mappers.ReviewTypeMapper;
import app.network.EReportingInterceptor;
import app.network.ErrorInterceptor;
import app.network.LanguageInterceptor;
import app.network.NetworkModule;
import app.network.OkHttpClientFactory;
import app.network.PaymentHeaderInterceptor;
import app.network.RetrofitProviderFactory;
import app.network.SslSocketFactoryFactory;
import app.network.TariffPlanClientInterceptor;
import app.network.UrlManagerFactory;
import app.network.V3HeaderInterceptor;
import app.payment.CardPaymentApi;
import app.payment.CardPaymentRepositoryImpl;
import app.profile.ProfileApi;
import app.profile.ProfileRepository;
import app.smartid2.SmartIdApi;
import app.smartid2.SmartIdServiceImpl;
import app.tariff.TariffPlanApi;
import app.tariff.TariffPlanRepositoryImpl;
import app.teldelia.TeldeLiaApi;
import app.teldelia.TeldeLiaRepository;
import auth.AuthApi;
import auth.AuthRepository;
import auth.AuthService;
import auth.TokenStore;
import clients.CloseAccountClient;
import credit.order.CreditsService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import data.repository.DepositsStorage;
import data.repository.MelsaTraInfoStorage;
import documents.ElectronicDocumentApi;
import documents.ElectronicDocumentRepository;
import documents.ElectronicDocumentsClient;
import javax.inject.Provider;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import payments.CardPaymentRepository;
import quarivia.sign.QuariViaApi;
import quarivia.sign.QuariViaSigner;
import raltatia.repository.RaltaTiaApi;
import raltatia.repository.RaltaTiaRepositoryImpl;
import storage.CorporateCardsStore;
import storage.PreferencesStorage;
import data.repository.MelsaTraStorage;
import rest.errors.CustomCodeErrorHandler;
import rest.errors.CodedErrorHandler;
import repository.TariffRepository;
import reporting.ValviVelClient;
import rest.errors.DefaultErrorHandler;
import rest.errors.LocalizedErrorHandler;
import rest.errors.MessageErrorTranslator;
import rest.errors.NetworkErrorConverter;
import rest.errors.NoConnectionErrorHandler;
import rest.errors.ServiceErrorHandler;
import rest.errors.TranslatedErrorHandler;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import salary.SalaryPacketsSigning;
import settings.PaymentTabsSource;
import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.network.ApiServicesModule;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideBankApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideCardPaymentApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideCloseAccountApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideCreditsServiceFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideDepositApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideElectronicDocumentApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideExtAuthApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideRaltaTiaApiFactory;
import ua.renlalix.cb.data.network.ApiServicesModule_ProvideValviVelApiFactory;
import ua.renlalix.cb.data.network.clients.credits.CreditRequestsClientImpl;
import ua.renlalix.cb.data.network.data.CreditRequestDetailsData;
import ua.renlalix.cb.data.network.data.CreditRequestStagesListBuilder;
import ua.renlalix.cb.data.network.mappers.AccountMapper;
import ua.renlalix.cb.data.network.mappers.ActionRow;
import ua.renlalix.cb.data.network.mappers.AgentMapper;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.AntiFraudResultMapper;
import ua.renlalix.cb.data.network.mappers.CardMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentJournalMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentStateColorMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentStateMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmChannelMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmDialogMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmStateMapper;
import ua.renlalix.cb.data.network.mappers.ContentRow;
import ua.renlalix.cb.data.network.mappers.CorporateDataMapper;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;
import ua.renlalix.cb.data.network.mappers.CreateInvoiceRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditClientTypeMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestDetailsEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestNameMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestStateColorMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestStateMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestStateNameMapper;
import ua.renlalix.cb.data.network.mappers.CreditTypeMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyNameMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.data.network.mappers.DepositTypeMapper;
import ua.renlalix.cb.data.network.mappers.CreditAmountSumMapper;
import ua.renlalix.cb.data.network.mappers.CreditContractMapper;
import ua.renlalix.cb.data.network.mappers.CreditDealDetailsMapper2_Factory;
import ua.renlalix.cb.data.network.mappers.CreditDealDetailsMapper4_Factory;
import ua.renlalix.cb.data.network.mappers.CreditDealMapper;
import ua.renlalix.cb.data.network.mappers.CreditDealDetailsMapper_Factory;
import ua.renlalix.cb.data.network.mappers.CreditLimitTypeMapper;
import ua.renlalix.cb.data.network.mappers.CreditResponseFieldDateMapper;
import ua.renlalix.cb.data.network.mappers.CreditDealDetailsMapper3_Factory;
import ua.renlalix.cb.data.network.mappers.CreditDealMapper_Factory;
import ua.renlalix.cb.data.network.mappers.ShortDateMapper;
import ua.renlalix.cb.data.network.mappers.DepositInfoMapper;
import ua.renlalix.cb.data.network.mappers.DepositMapper;
import ua.renlalix.cb.data.network.mappers.DepositOrderMapper;
import ua.renlalix.cb.data.network.mappers.DepositOrderTypeMapper;
import ua.renlalix.cb.data.network.mappers.DepositRateMapper;
import ua.renlalix.cb.data.network.mappers.DepositRatesMapMapper;
import ua.renlalix.cb.data.network.mappers.DepositRatesMapper;
import ua.renlalix.cb.data.network.mappers.DepositStateMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatementMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatusMapper;
import ua.renlalix.cb.data.network.mappers.DocumentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentActionMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentStateActionsMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentPaymentMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentStatusColorMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentStatusMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentStatusEntityMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentTypeMapper;
import ua.renlalix.cb.data.network.mappers.ElectronicDocumentsFilterMapper;
import ua.renlalix.cb.data.network.mappers.FuelTypeMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceAddressRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceCounterpartyMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDetailsMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDetailsDocumentMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceDocumentTitleRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoicePersonRecipientRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoicePersonSupplierRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceServiceListRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceSubjectRecipientRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceSubjectSupplierRequestMapper;
import ua.renlalix.cb.data.network.mappers.InvoiceVatMapper;
import ua.renlalix.cb.data.network.mappers.PrefixStringMapper;
import ua.renlalix.cb.data.network.mappers.ResultMapper;
import ua.renlalix.cb.data.network.mappers.SmartIdAntiFraudRequestMapper;
import ua.renlalix.cb.data.network.mappers.SmartIdConfirmMapper;
import ua.renlalix.cb.data.network.mappers.TabMapper;
import ua.renlalix.cb.data.network.mappers.TapsAndTimeRequestMapper;
import ua.renlalix.cb.data.network.mappers.TariffPlanMapper;
import ua.renlalix.cb.data.network.mappers.TeldeLiaSaveRequestMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentCreateRequestMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentTypeMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardLimitsMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardListMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationStatusMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationTypeMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardPanStateMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatementMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatusColorMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateColorMapper;
import ua.renlalix.cb.data.network.mappers.CorporateEntityToCorporateRequestMapper;
import ua.renlalix.cb.data.network.mappers.MelroToTransactionTypeMapper;
import ua.renlalix.cb.data.network.mappers.RaltaTiaAddCardWithConfirmRequestMapper_Factory;
import ua.renlalix.cb.data.network.mappers.RaltaTiaStatementMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentTypePeriodsMapper;
import ua.renlalix.cb.data.network.mappers.AuthConfirmMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyRatesMapper;
import ua.renlalix.cb.data.network.mappers.DocumentInfoMapper;
import ua.renlalix.cb.data.network.mappers.SettingsStubMapper;
import ua.renlalix.cb.data.network.mappers.UserMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentTypePeriodMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelMonthPeriodMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelPeriodMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelQuarterPeriodMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelYearPeriodMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelReceiptMapper;
import ua.renlalix.cb.data.network.mappers.RaldeVioMapper;
import valvivel.ValviVelApi;
import valvivel.ValviVelRepository;

/**
 * Client component: one OkHttpClient and Retrofit (app/network/NetworkModule), the Retrofit
 * services, and the repositories built on them. Everything is created once, on first use.
 */
public final class ClientFeatureComponentImpl implements ClientFeatureComponent {
    /**
     * Only providers that a getter or a later lambda reads are fields; services a single
     * repository needs stay locals in initialize. Every field is assigned in initialize before the
     * constructor returns. Lambdas read fields when they run, not when they are created, so a
     * lambda may use a field that is assigned further down.
     */
    private Provider<SessionData> sessionDataProvider;
    private Provider<CompanySession> companySessionProvider;
    private Provider<AppContextProvider> appContextProvider;
    private Provider<SessionClient> sessionClientProvider;
    /**
     * Read by every service proxy, by getClientRetrofit, and inside several repository lambdas
     * that create their own proxies from it.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<CookieStore> cookieStoreProvider;
    /**
     * One converter for the whole component: every auth task, error handler and repository below
     * receives this same instance.
     */
    private Provider<NetworkErrorConverter> errorConverterProvider;
    private Provider<ExtAuthApi> extAuthApiProvider;
    private Provider<AuthApi> authApiProvider;
    private Provider<CurrencyMapper> currencyMapperProvider;
    private Provider<AccountsApi> accountsApiProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<CloseAccountClient> closeAccountClientProvider;
    private Provider<DepositsStorage> depositsStorageProvider;
    private Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider;
    private Provider<MelsaTraStorage> melsaTraStorageProvider;
    private Provider<PreferencesStorage> preferencesStorageProvider;
    private Provider<CorporateCardsStore> corporateCardsStoreProvider;
    private Provider<SalaryPacketsSigning> salaryPacketsSigningProvider;
    private Provider<TariffRepository> tariffRepositoryProvider;
    private Provider<PaymentTabsSource> paymentTabsSourceProvider;
    private Provider<CardPaymentRepository> cardPaymentRepositoryProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<ValviVelClient> valviVelClientProvider;
    private Provider<ElectronicDocumentsClient> electronicDocumentsClientProvider;
    private Provider<app.domain.ProfileClient> profileClientProvider;
    private Provider<ReviewRepository> reviewRepositoryProvider;
    private Provider<CreditRequestsClient> creditRequestsClientProvider;
    private Provider<ClientRequisitesApi> clientRequisitesApiProvider;
    private Provider<ClientStatusApi> clientStatusApiProvider;
    private Provider<ClientSupportApi> clientSupportApiProvider;
    private Provider<ClientCardsApi> clientCardsApiProvider;
    private Provider<ClientProfileApi> clientProfileApiProvider;
    private Provider<CreditDealsClient> creditDealsClientProvider;
    private Provider<FeaContractsClient> feaContractsClientProvider;
    private Provider<PaymentsClient> paymentsClientProvider;

    /**
     * Private, so a component comes only from Builder.build, which has already rejected a missing
     * parent.
     */
    private ClientFeatureComponentImpl(FinanceComponent financeComponent,
                                       CreditRequestComponent creditRequestComponent,
                                       AnalyticsComponent analyticsComponent) {
        initialize(financeComponent, creditRequestComponent, analyticsComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The parameter named labels is the CreditRequestComponent; every label, resource and string
     * source below is read from it. Locals must be declared above any lambda that captures them,
     * because a lambda may capture only an effectively final local that is already assigned. To
     * hand a new service to a repository, declare its provider above that repository. Nothing in
     * this method touches the network or disk; that waits for the first getter call.
     */
    private void initialize(final FinanceComponent finance, final CreditRequestComponent labels,
                            final AnalyticsComponent analytics) {
        // Plain method references, not memoized: each get() calls the parent component again and
        // uses whatever it returns then.
        sessionDataProvider = finance::getSessionData;
        companySessionProvider = finance::getCompanySession;
        appContextProvider = finance::getAppContextProvider;
        // These three are locals because only lambdas in this method read them: device info goes
        // to the payment header interceptor, and the refresh callback and account cache go to the
        // error converter.
        Provider<DeviceInfo> deviceInfoProvider = finance::getDeviceInfo;
        Provider<RefreshCallback> refreshCallbackProvider = finance::getRefreshCallback;
        Provider<AccountCache> accountCacheProvider = finance::getAccountCache;
        // The analytics session client reaches the card, deposit, document, credit-deal and
        // ValviVel code below through this provider.
        sessionClientProvider = analytics::getSessionClient;
        // Each label source is fetched from the parent when the object that needs it is first
        // built. A memoized object is never rebuilt, so it never receives a value the parent
        // returns later.
        Provider<RateLabels> rateLabelsProvider = labels::getRateLabels;
        Provider<AmountLabels> amountLabelsProvider = labels::getAmountLabels;
        Provider<ProfileLabels> profileLabelsProvider = labels::getProfileLabels;
        Provider<SmartIdResources> smartIdResourcesProvider = labels::getSmartIdResources;
        Provider<TextLabels> textLabelsProvider = labels::getTextLabels;
        Provider<StringResolver> stringResolverProvider = labels::getStringResolver;
        Provider<ServerMessageSource> serverMessagesProvider = labels::getServerMessageSource;
        Provider<CreditRequestsResources> creditResourcesProvider = labels::getCreditRequestsResources;
        // This StringMapper2 reaches only the session error handler of the review code.
        Provider<StringMapper2> historyLabelsProvider = labels::getStringMapper2;
        Provider<FuelLabels> fuelLabelsProvider = labels::getFuelLabels;
        Provider<CardOperationMessageSource> cardOperationLabelsProvider = labels::getCardOperationMessageSource;
        Provider<DepositLabels> depositLabelsProvider = labels::getDepositLabels;
        Provider<CreditDetailsLabels> creditDetailsLabelsProvider = labels::getCreditDetailsLabels;

        // The network: one OkHttpClient and Retrofit; each call's host comes from its Domain-Name
        // header through the URL manager.
        NetworkModule networkModule = new NetworkModule();
        // The interceptors arrive as suppliers, so nothing here reads the session, labels, device
        // info or company session until the factory calls them. Interceptors that take
        // sessionDataProvider.get() receive the SessionData object returned at that moment, not
        // the provider. The SSL socket factory is given appContextProvider and sessionDataProvider
        // themselves. With DoubleCheck around the factory, its get() runs once, so the component
        // has one client and whatever that client was built with.
        Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, sessionDataProvider,
                TariffPlanClientInterceptor::new,
                () -> new ErrorInterceptor(rateLabelsProvider.get()),
                () -> new LanguageInterceptor(sessionDataProvider.get()),
                () -> new EReportingInterceptor(sessionDataProvider.get(), amountLabelsProvider.get()),
                () -> new PaymentHeaderInterceptor(deviceInfoProvider.get()),
                SslSocketFactoryFactory.create(networkModule, appContextProvider, sessionDataProvider),
                Dispatcher::new,
                () -> new V3HeaderInterceptor(sessionDataProvider.get(), companySessionProvider.get()),
                UrlManagerFactory.create(networkModule)));
        // Retrofit is built over the memoized client, so every service proxy below sends through
        // one interceptor chain and cookie jar. GsonConverterFactory::create resolves to the
        // no-argument create(), which uses a default Gson.
        retrofitProvider = DoubleCheck.provider(RetrofitProviderFactory.create(networkModule,
                GsonConverterFactory::create, okHttpClientProvider));
        // The client's own cookie jar (a SessionCookieJar), so what is cleared or read here is
        // what the calls send.
        cookieStoreProvider = () -> (CookieStore) okHttpClientProvider.get().cookieJar();
        // Built on first use from the rate labels, refresh callback and account cache, each
        // fetched from its parent once, at that moment.
        errorConverterProvider = DoubleCheck.provider(() -> new NetworkErrorConverter(rateLabelsProvider.get(),
                refreshCallbackProvider.get(), accountCacheProvider.get()));
        // One CurrencyMapper, shared by the card, corporate card, statement, card payment and
        // credit-deal mappers below.
        currencyMapperProvider = DoubleCheck.provider(() -> new CurrencyMapper(rateLabelsProvider.get()));

        // The Retrofit services.
        ApiServicesModule apiModule = new ApiServicesModule();
        // ExtAuthApi is the service that every auth task below receives, alongside the shared
        // cookie store and converter.
        extAuthApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideExtAuthApiFactory.create(apiModule, retrofitProvider));
        // These ApiServicesModule factories take the module and retrofitProvider, so each proxy is
        // created from the memoized Retrofit on its first get().
        Provider<BankApi> bankApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideBankApiFactory.create(apiModule, retrofitProvider));
        Provider<CloseAccountApi> closeAccountApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideCloseAccountApiFactory.create(apiModule, retrofitProvider));
        Provider<CardPaymentApi> cardPaymentApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideCardPaymentApiFactory.create(apiModule, retrofitProvider));
        Provider<RaltaTiaApi> raltaTiaApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideRaltaTiaApiFactory.create(apiModule, retrofitProvider));
        Provider<CreditsService> creditsServiceProvider = DoubleCheck.provider(ApiServicesModule_ProvideCreditsServiceFactory.create(apiModule, retrofitProvider));
        Provider<DepositApi> depositApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideDepositApiFactory.create(apiModule, retrofitProvider));
        Provider<ValviVelApi> valviVelApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideValviVelApiFactory.create(apiModule, retrofitProvider));
        Provider<ElectronicDocumentApi> documentApiProvider = DoubleCheck.provider(ApiServicesModule_ProvideElectronicDocumentApiFactory.create(apiModule, retrofitProvider));
        // Retrofit.create returns a proxy implementing the interface. DoubleCheck keeps one proxy
        // per interface here, whether it comes through ApiServicesModule or straight from
        // Retrofit, and both routes use the same Retrofit.
        Provider<SmartIdApi> smartIdApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(SmartIdApi.class));
        Provider<QuariViaApi> quariViaApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(QuariViaApi.class));
        Provider<TariffPlanApi> tariffPlanApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(TariffPlanApi.class));
        Provider<TeldeLiaApi> teldeLiaApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(TeldeLiaApi.class));
        Provider<TemplatesAuthApi> templatesAuthApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(TemplatesAuthApi.class));
        Provider<ProfileApi> profileApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ProfileApi.class));
        // These five proxies are fields because getters hand them out directly; the local services
        // above reach callers only inside repositories.
        clientRequisitesApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ClientRequisitesApi.class));
        clientStatusApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ClientStatusApi.class));
        clientSupportApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ClientSupportApi.class));
        clientCardsApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ClientCardsApi.class));
        clientProfileApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ClientProfileApi.class));

        // The repositories.
        authApiProvider = DoubleCheck.provider(() -> {
            ConfirmChannelMapper channelMapper = new ConfirmChannelMapper();
            return new AuthRepository(retrofitProvider.get().create(AuthService.class),
                    new CodedErrorHandler(errorConverterProvider.get(), rateLabelsProvider.get(), labels.getConfigLabels()),
                    new AuthConfirmMapper(channelMapper, new ResultMapper(), new ConfirmDialogMapper(channelMapper)),
                    channelMapper, new UserMapper(new DocumentInfoMapper()), new CurrencyRatesMapper(), new SettingsStubMapper());
        });
        // AgentRepositoryImpl serves as AccountsApi. The account mapper and the repository each
        // get their own AmountFormatMapper, and the card mapper takes the shared currency mapper
        // and the analytics session client. The deposits storage below wraps this same instance.
        accountsApiProvider = DoubleCheck.provider(() -> new AgentRepositoryImpl(errorConverterProvider.get(),
                bankApiProvider.get(), new AccountMapper(new AmountFormatMapper()), new AmountFormatMapper(),
                new CardMapper(currencyMapperProvider.get(), sessionClientProvider.get()), new AgentMapper()));
        // SmartIdServiceImpl serves as ApiService. smartIdApiProvider.get() is called twice but is
        // memoized, so the auth task and the service call through one proxy. The error translator
        // pairs the shared converter with the SmartIdResources.
        apiServiceProvider = DoubleCheck.provider(() -> new SmartIdServiceImpl(
                new SmartIdAuth(extAuthApiProvider.get(), smartIdApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get()),
                smartIdApiProvider.get(), new MessageErrorTranslator(errorConverterProvider.get(), smartIdResourcesProvider.get()),
                smartIdResourcesProvider.get(), new SmartIdAntiFraudRequestMapper(), new TapsAndTimeRequestMapper(),
                new AntiFraudResultMapper(), new SmartIdConfirmMapper()));
        // Built through factories instead of a lambda: AmmAuthFactory is handed providers, not
        // instances, so nothing is fetched from them until the factory asks.
        closeAccountClientProvider = DoubleCheck.provider((Provider) CloseAccountRepositoryFactory.create(
                AmmAuthFactory.create(extAuthApiProvider, closeAccountApiProvider, cookieStoreProvider, errorConverterProvider),
                closeAccountApiProvider, errorConverterProvider));
        // The V3 deposit service and the deposit repository stay local; callers reach them only
        // through depositsStorage.
        Provider<DepositApiV3> depositApiV3Provider = DoubleCheck.provider(() -> retrofitProvider.get().create(DepositApiV3.class));
        Provider<DepositRepository> depositRepositoryProvider = DoubleCheck.provider(() -> {
            // One DepositTypeMapper is shared by the deposit, order and rate mappers, while each
            // CurrencyNameMapper is a separate instance. DepositsAuth and the repository both
            // receive the DepositApi and DepositApiV3 proxies and the session data.
            DepositTypeMapper typeMapper = new DepositTypeMapper();
            return new DepositRepositoryImpl(
                    new DepositsAuth(extAuthApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get(),
                            depositApiProvider.get(), depositApiV3Provider.get(), sessionDataProvider.get()),
                    depositApiProvider.get(), depositApiV3Provider.get(),
                    new AuthErrorHandler(errorConverterProvider.get(), depositLabelsProvider.get()),
                    new DepositMapper(typeMapper, new DepositStateMapper(), new CurrencyNameMapper()),
                    new DepositStatementMapper(),
                    new DepositOrderMapper(typeMapper, new DepositStatusMapper(), new DepositOrderTypeMapper(), new CurrencyNameMapper()),
                    new DepositRatesMapMapper(new DepositRatesMapper(typeMapper, new DepositRateMapper()), new CurrencyNameMapper()),
                    new DateStringMapper(), new DepositInfoMapper(), sessionDataProvider.get(), sessionClientProvider.get());
        });
        // Joins the deposit repository with the accounts API. DepositTypeMapper::new is a
        // supplier, so the factory gets a mapper apart from the one inside the repository.
        depositsStorageProvider = DoubleCheck.provider((Provider) DepositRepositoryFactory.create(depositRepositoryProvider,
                accountsApiProvider, DepositTypeMapper::new));
        // One repository, memoized, that both melsaTraInfoStorage and melsaTraStorage below wrap,
        // so whichever storage is used first builds it for both. Inside it, the prefix, channel
        // and corporate-request mappers are each reused by several mappers. The card mapper and
        // the statement mapper are passed both directly and inside the list and card-statement
        // mappers.
        Provider<RaltaTiaRepository> raltaTiaRepositoryProvider = DoubleCheck.provider(() -> {
            PrefixStringMapper prefixMapper = new PrefixStringMapper();
            CorporateCardMapper cardMapper = new CorporateCardMapper(new CorporateCardPanStateMapper(),
                    new CorporateCardStateColorMapper(), currencyMapperProvider.get(), prefixMapper);
            RaltaTiaStatementMapper statementMapper = new RaltaTiaStatementMapper(new CurrencyNameMapper(),
                    currencyMapperProvider.get(), new FuelTypeMapper(), fuelLabelsProvider.get());
            ConfirmChannelMapper channelMapper = new ConfirmChannelMapper();
            CorporateEntityToCorporateRequestMapper corporateMapper = new CorporateEntityToCorporateRequestMapper(new CorporateTypeMapper());
            return new RaltaTiaRepositoryImpl(
                    new RaltaTiaAuth(extAuthApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get(), raltaTiaApiProvider.get()),
                    raltaTiaApiProvider.get(), corporateMapper,
                    RaltaTiaAddCardWithConfirmRequestMapper_Factory.newInstance(corporateMapper),
                    new CorporateDataMapper(currencyMapperProvider.get(), new CorporateTypeMapper(), new FuelTypeMapper(), prefixMapper),
                    new CustomCodeErrorHandler(errorConverterProvider.get(), rateLabelsProvider.get(), fuelLabelsProvider.get()),
                    cardMapper,
                    new CorporateCardOperationMapper(new CorporateCardOperationTypeMapper(), new CorporateCardOperationStatusMapper(),
                            new CorporateCardStatusColorMapper(), cardOperationLabelsProvider.get(), prefixMapper),
                    new MelroToTransactionTypeMapper(), prefixMapper, new CorporateCardListMapper(cardMapper), channelMapper,
                    new ConfirmStateMapper(channelMapper, new ResultMapper(), new ConfirmDialogMapper(channelMapper)),
                    new CorporateCardStatementMapper(new DateStringMapper(), new MelroToTransactionTypeMapper(), statementMapper),
                    statementMapper, new CorporateCardLimitsMapper());
        });
        // Receives sessionDataProvider itself, so each get() it makes asks the finance component
        // again.
        melsaTraInfoStorageProvider = DoubleCheck.provider((Provider) CorporateCardRepositoryFactory.create(raltaTiaRepositoryProvider,
                sessionDataProvider));
        // The operation type, operation status and corporate type mappers arrive as constructor
        // references, so this factory builds its own instances, separate from those inside the
        // repository.
        melsaTraStorageProvider = DoubleCheck.provider((Provider) MelsaTraRepositoryFactory.create(raltaTiaRepositoryProvider,
                CorporateCardOperationTypeMapper::new, CorporateCardOperationStatusMapper::new, CorporateTypeMapper::new,
                sessionDataProvider, rateLabelsProvider));
        // No-argument stores; memoized, so every caller of their getters shares one instance for
        // the life of this component.
        preferencesStorageProvider = DoubleCheck.provider(PreferencesStorage::new);
        corporateCardsStoreProvider = DoubleCheck.provider(CorporateCardsStore::new);
        // QuariViaSigner serves as SalaryPacketsSigning. WrmProxyAuth and the signer get the same
        // memoized QuariVia proxy, and the error handler adds the server message source.
        salaryPacketsSigningProvider = DoubleCheck.provider(() -> new QuariViaSigner(
                new WrmProxyAuth(extAuthApiProvider.get(), quariViaApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get()),
                quariViaApiProvider.get(),
                new DefaultErrorHandler(errorConverterProvider.get(), rateLabelsProvider.get(), serverMessagesProvider.get())));
        // TariffPlanAuth and the repository share one tariff service proxy; the repository takes
        // the converter directly rather than inside an error handler.
        tariffRepositoryProvider = DoubleCheck.provider(() -> new TariffPlanRepositoryImpl(
                new TariffPlanAuth(extAuthApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get(), tariffPlanApiProvider.get()),
                tariffPlanApiProvider.get(), errorConverterProvider.get(), new TariffPlanMapper()));
        // TeldeLiaRepository serves as PaymentTabsSource. Unlike the repositories around it, it
        // takes no auth task, and it receives the app context and company session as the parent
        // returns them on first use.
        paymentTabsSourceProvider = DoubleCheck.provider(() -> new TeldeLiaRepository(appContextProvider.get(),
                rateLabelsProvider.get(), new TabMapper(), new ContentRow(), new TeldeLiaSaveRequestMapper(),
                teldeLiaApiProvider.get(), errorConverterProvider.get(), companySessionProvider.get()));
        // CardPaymentAuthFactory is created and asked for its auth inside the lambda, so with
        // DoubleCheck around it this runs once, on the first getCardPaymentRepository call.
        // Several mappers here get separate FuelTypeMapper and CorporateTypeMapper instances.
        cardPaymentRepositoryProvider = DoubleCheck.provider(() -> new CardPaymentRepositoryImpl(
                CardPaymentAuthFactory.create(extAuthApiProvider, cookieStoreProvider, errorConverterProvider, cardPaymentApiProvider).get(),
                cardPaymentApiProvider.get(),
                new NoConnectionErrorHandler(errorConverterProvider.get(), rateLabelsProvider.get(), profileLabelsProvider.get()),
                new CardPaymentJournalMapper(new CurrencyNameMapper(), new FuelTypeMapper(), new CardPaymentStateColorMapper(), new CardPaymentStateMapper()),
                new CorporateDataMapper(currencyMapperProvider.get(), new CorporateTypeMapper(), new FuelTypeMapper(), new PrefixStringMapper()),
                currencyMapperProvider.get(), new FuelTypeMapper(), new CorporateTypeMapper()));
        // The token store is a TemplatesAuth, the same kind of auth task the others use, with the
        // company session added.
        tokenStoreProvider = DoubleCheck.provider(() -> new TemplatesAuth(extAuthApiProvider.get(), cookieStoreProvider.get(),
                errorConverterProvider.get(), templatesAuthApiProvider.get(), companySessionProvider.get()));
        // The quarter and month period mappers take the amount labels; the repository also
        // receives the session data and the analytics session client.
        valviVelClientProvider = DoubleCheck.provider(() -> new ValviVelRepository(
                new ValviVelAuthTask(extAuthApiProvider.get(), valviVelApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get()),
                valviVelApiProvider.get(), new DocumentMapper(), new ValviVelReceiptMapper(), new ValviVelDocumentTypeMapper(),
                new ValviVelDocumentTypePeriodsMapper(new ValviVelPeriodMapper(new ValviVelDocumentTypePeriodMapper(),
                        new ValviVelYearPeriodMapper(), new ValviVelQuarterPeriodMapper(amountLabelsProvider.get()),
                        new ValviVelMonthPeriodMapper(amountLabelsProvider.get()))),
                new ValviVelDocumentCreateRequestMapper(),
                new TranslatedErrorHandler(errorConverterProvider.get(), amountLabelsProvider.get()),
                sessionDataProvider.get(), amountLabelsProvider.get(), sessionClientProvider.get()));
        // One status mapper is shared by the document mapper and the invoice-details document
        // mapper, and its action mappers are passed as constructor references, so it creates them
        // itself. One service-list mapper serves both the invoice request and invoice details
        // mappers, while each address mapper is separate.
        electronicDocumentsClientProvider = DoubleCheck.provider(() -> {
            ElectronicDocumentStatusEntityMapper statusMapper = new ElectronicDocumentStatusEntityMapper(
                    new ElectronicDocumentStatusMapper(textLabelsProvider.get()), new ElectronicDocumentStatusColorMapper(),
                    ElectronicDocumentStateActionsMapper::new, ElectronicDocumentActionMapper::new);
            InvoiceServiceListRequestMapper serviceListMapper = new InvoiceServiceListRequestMapper(new InvoiceVatMapper());
            return new ElectronicDocumentRepository(
                    new DocsAuth(extAuthApiProvider.get(), documentApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get()),
                    documentApiProvider.get(),
                    new ElectronicDocumentMapper(new ElectronicDocumentTypeMapper(), statusMapper, new DateStringMapper(), new AmountFormatMapper()),
                    new ElectronicDocumentPaymentMapper(), new ElectronicDocumentsFilterMapper(),
                    new CreateInvoiceRequestMapper(new InvoiceDocumentTitleRequestMapper(),
                            new InvoiceSubjectSupplierRequestMapper(new InvoiceAddressRequestMapper(), new InvoicePersonSupplierRequestMapper()),
                            new InvoiceSubjectRecipientRequestMapper(new InvoiceAddressRequestMapper(), new InvoicePersonRecipientRequestMapper()),
                            serviceListMapper),
                    new InvoiceDetailsMapper(new InvoiceCounterpartyMapper(), serviceListMapper),
                    new InvoiceDetailsDocumentMapper(statusMapper),
                    new ServiceErrorHandler(errorConverterProvider.get(), rateLabelsProvider.get(), textLabelsProvider.get()),
                    sessionClientProvider.get());
        });
        // ProfileRepository uses CpmAuth. As in the auth repository, one ConfirmChannelMapper goes
        // to the confirm-state mapper, its dialog mapper and the repository.
        profileClientProvider = DoubleCheck.provider(() -> {
            ConfirmChannelMapper channelMapper = new ConfirmChannelMapper();
            return new ProfileRepository(
                    new CpmAuth(extAuthApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get(), profileApiProvider.get()),
                    profileApiProvider.get(), new LocalizedErrorHandler(errorConverterProvider.get(), stringResolverProvider.get()),
                    new ConfirmStateMapper(channelMapper, new ResultMapper(), new ConfirmDialogMapper(channelMapper)),
                    new ActionRow(), channelMapper);
        });
        // JalvoTorApi is created inside the lambda, so the marketplace auth task and
        // JalvoTorRepository share one proxy, made once because the result is memoized.
        // ReviewRepository is built from JalvoTorRepository alone.
        reviewRepositoryProvider = DoubleCheck.provider(() -> {
            JalvoTorApi jalvoTorApi = retrofitProvider.get().create(JalvoTorApi.class);
            return new ReviewRepository(new JalvoTorRepository(
                    new MarketplaceAuthTask(extAuthApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get(), jalvoTorApi),
                    jalvoTorApi, new SessionErrorHandler(errorConverterProvider.get(), historyLabelsProvider.get()),
                    new CompanyActionMapper(), new ReviewMapper(new ReviewTypeMapper(), new DateStringMapper()), new ReviewTypeMapper()));
        });
        // One CreditRequestDetailsData feeds both the details mapper and the stages builder, and
        // one state-name mapper serves the list and details mappers. The auth comes from a
        // CreditsAuthFactory made here, on first use.
        creditRequestsClientProvider = DoubleCheck.provider(() -> {
            CreditRequestDetailsData detailsData = new CreditRequestDetailsData(rateLabelsProvider.get());
            CreditRequestStateNameMapper stateNameMapper = new CreditRequestStateNameMapper(creditResourcesProvider.get());
            return new CreditRequestsClientImpl(
                    CreditsAuthFactory.create(extAuthApiProvider, creditsServiceProvider, cookieStoreProvider, errorConverterProvider).get(),
                    creditsServiceProvider.get(),
                    new CreditRequestEntityMapper(new CreditRequestNameMapper(creditResourcesProvider.get()), stateNameMapper,
                            new CreditRequestStateColorMapper(), new CreditTypeMapper(), new AmountFormatMapper(),
                            new CreditClientTypeMapper(), new CreditRequestStateMapper()),
                    new CreditRequestDetailsEntityMapper(detailsData, stateNameMapper, new CreditRequestStateMapper(),
                            creditResourcesProvider.get()),
                    new CreditTypeMapper(), new CreditRequestStagesListBuilder(detailsData), companySessionProvider.get(),
                    errorConverterProvider.get());
        });
        creditDealsClientProvider = DoubleCheck.provider(() -> {
            // These local providers are not memoized: each get() makes a new mapper, so the deal
            // mapper factory and each detail mapper factory may end up with mappers of their own.
            Provider<ShortDateMapper> shortDateMapper = ShortDateMapper::new;
            Provider<AmountFormatMapper> amountMapper = AmountFormatMapper::new;
            Provider<CreditDealMapper> dealMapper = CreditDealMapper_Factory.create(shortDateMapper, currencyMapperProvider,
                    amountMapper, rateLabelsProvider, creditDetailsLabelsProvider, sessionClientProvider);
            // These three wrap the non-memoized providers, so each get() builds a new mapper
            // around a new inner mapper.
            Provider<CreditAmountSumMapper> amountSumMapper = () -> new CreditAmountSumMapper(amountMapper.get());
            Provider<CreditResponseFieldDateMapper> fieldDateMapper = () -> new CreditResponseFieldDateMapper(shortDateMapper.get());
            Provider<CreditLimitTypeMapper> limitTypeMapper = () -> new CreditLimitTypeMapper(creditDetailsLabelsProvider.get());
            // CreditDealsService is created inline. This client makes its own CreditsAuthFactory
            // call, apart from the one in creditRequestsClient, though both use the same memoized
            // credits service proxy. The four detail mapper factories share the deal mapper
            // provider, not one deal mapper, while the repository gets the single mapper from
            // dealMapper.get().
            return new CreditDealsRepository(
                    CreditsAuthFactory.create(extAuthApiProvider, creditsServiceProvider, cookieStoreProvider, errorConverterProvider).get(),
                    retrofitProvider.get().create(CreditDealsService.class), dealMapper.get(),
                    new CreditContractMapper(rateLabelsProvider.get(),
                            CreditDealDetailsMapper_Factory.create(rateLabelsProvider, creditDetailsLabelsProvider, dealMapper, shortDateMapper,
                                    amountSumMapper, fieldDateMapper, limitTypeMapper, currencyMapperProvider, amountMapper),
                            CreditDealDetailsMapper2_Factory.create(rateLabelsProvider, creditDetailsLabelsProvider, dealMapper, shortDateMapper,
                                    amountSumMapper, fieldDateMapper, limitTypeMapper, currencyMapperProvider, amountMapper),
                            CreditDealDetailsMapper3_Factory.create(creditDetailsLabelsProvider, currencyMapperProvider, shortDateMapper, amountMapper),
                            CreditDealDetailsMapper4_Factory.create(creditDetailsLabelsProvider, currencyMapperProvider, shortDateMapper, amountMapper)),
                    errorConverterProvider.get(), new RaldeVioMapper(amountMapper.get(), labels.getCreditLimitStrings()));
        });
        // A local, but shared: the Fea contracts repository, its auth task, and the payments
        // factory with its auth task all receive this one proxy.
        Provider<FeaApi> feaApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(FeaApi.class));
        // labels.getStringMapper() is called on the parent when the repository is first built; the
        // country name mapper also takes the session data.
        feaContractsClientProvider = DoubleCheck.provider(() -> new FeaContractsRepository(
                new FeaContractAuthTask(extAuthApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get(), feaApiProvider.get()),
                feaApiProvider.get(),
                new FeaContractMapper(labels.getStringMapper(), new AmountFormatMapper(),
                        new CountryNameMapper(rateLabelsProvider.get(), sessionDataProvider.get()), new StatusColorMapper()),
                new AmountFormatMapper(), errorConverterProvider.get()));
        // Every argument is a supplier. The PaymentsApi supplier calls Retrofit.create on each
        // get(), so it is not memoized itself, and neither are the mapper and auth suppliers. The
        // outer DoubleCheck calls the factory's get() only once, which builds the one
        // PaymentsClient.
        paymentsClientProvider = DoubleCheck.provider((Provider) PaymentsRepositoryFactory.create(appContextProvider, sessionDataProvider,
                () -> retrofitProvider.get().create(PaymentsApi.class), CreatePaymentMapper::new,
                () -> new PaymentHistoryMapper(labels.getStringTransform()), BudgetCodeMapper::new, errorConverterProvider,
                feaApiProvider, () -> new FeaExchangeRatesMapper(sessionDataProvider.get()),
                () -> new FeaPaymentsAuthTask(extAuthApiProvider.get(), feaApiProvider.get(), cookieStoreProvider.get(), errorConverterProvider.get())));
    }

    /**
     * Each getter returns its provider's memoized instance. The first call builds whatever that
     * object needs, which for the network-backed ones includes the client and Retrofit if no
     * earlier call built them.
     */
    @Override
    public Retrofit getClientRetrofit() {
        return retrofitProvider.get();
    }

    @Override
    public CookieStore getCookieStore() {
        return cookieStoreProvider.get();
    }

    @Override
    public ClientRequisitesApi getClientRequisitesApi() {
        return clientRequisitesApiProvider.get();
    }

    @Override
    public ApiService getApiService() {
        return apiServiceProvider.get();
    }

    @Override
    public CloseAccountClient getCloseAccountClient() {
        return closeAccountClientProvider.get();
    }

    @Override
    public DepositsStorage getDepositsStorage() {
        return depositsStorageProvider.get();
    }

    @Override
    public ClientStatusApi getClientStatusApi() {
        return clientStatusApiProvider.get();
    }

    @Override
    public SalaryPacketsSigning getSalaryPacketsSigning() {
        return salaryPacketsSigningProvider.get();
    }

    /**
     * Whichever of this getter and getMelsaTraStorage is called first builds the RaltaTia
     * repository that both storages share.
     */
    @Override
    public MelsaTraInfoStorage getMelsaTraInfoStorage() {
        return melsaTraInfoStorageProvider.get();
    }

    @Override
    public MelsaTraStorage getMelsaTraStorage() {
        return melsaTraStorageProvider.get();
    }

    @Override
    public AuthApi getAuthApi() {
        return authApiProvider.get();
    }

    @Override
    public PreferencesStorage getPreferencesStorage() {
        return preferencesStorageProvider.get();
    }

    @Override
    public CorporateCardsStore getCorporateCardsStore() {
        return corporateCardsStoreProvider.get();
    }

    @Override
    public TariffRepository getTariffRepository() {
        return tariffRepositoryProvider.get();
    }

    @Override
    public PaymentTabsSource getPaymentTabsSource() {
        return paymentTabsSourceProvider.get();
    }

    @Override
    public CardPaymentRepository getCardPaymentRepository() {
        return cardPaymentRepositoryProvider.get();
    }

    @Override
    public ClientSupportApi getClientSupportApi() {
        return clientSupportApiProvider.get();
    }

    @Override
    public TokenStore getTokenStore() {
        // A TemplatesAuth; the first call creates the templates auth proxy and, if no earlier call
        // did, the ext-auth proxy and the client.
        return tokenStoreProvider.get();
    }

    @Override
    public ValviVelClient getValviVelClient() {
        return valviVelClientProvider.get();
    }

    @Override
    public ElectronicDocumentsClient getElectronicDocumentsClient() {
        return electronicDocumentsClientProvider.get();
    }

    /**
     * The same AgentRepositoryImpl that the deposits storage wraps; calling either getter first
     * builds it for both.
     */
    @Override
    public AccountsApi getAccountsApi() {
        return accountsApiProvider.get();
    }

    @Override
    public ClientCardsApi getClientCardsApi() {
        return clientCardsApiProvider.get();
    }

    @Override
    public app.domain.ProfileClient getProfileClient() {
        return profileClientProvider.get();
    }

    @Override
    public ReviewRepository getReviewRepository() {
        return reviewRepositoryProvider.get();
    }

    /**
     * The first call creates the credits service proxy, or reuses the one that
     * getCreditDealsClient already created.
     */
    @Override
    public CreditRequestsClient getCreditRequestsClient() {
        return creditRequestsClientProvider.get();
    }

    @Override
    public ClientProfileApi getClientProfileApi() {
        return clientProfileApiProvider.get();
    }

    @Override
    public CreditDealsClient getCreditDealsClient() {
        return creditDealsClientProvider.get();
    }

    /**
     * Shares the Fea proxy with getPaymentsClient; whichever is called first creates it.
     */
    @Override
    public FeaContractsClient getFeaContractsClient() {
        return feaContractsClientProvider.get();
    }

    @Override
    public PaymentsClient getPaymentsClient() {
        return paymentsClientProvider.get();
    }

    /**
     * Collects the three parents. Each setter returns the builder for chaining, and a later call
     * replaces an earlier one. All three are required, whatever the order of the calls.
     */
    public static final class Builder {
        /**
         * These fields stay null until their setter runs; build() is what turns a missing one into
         * an error.
         */
        private FinanceComponent financeComponent;
        private CreditRequestComponent creditRequestComponent;
        private AnalyticsComponent analyticsComponent;

        private Builder() {
        }

        public Builder financeComponent(FinanceComponent financeComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null parent
            // fails at the setter rather than at build().
            this.financeComponent = Preconditions.checkNotNull(financeComponent);
            return this;
        }

        public Builder creditRequestComponent(CreditRequestComponent creditRequestComponent) {
            this.creditRequestComponent = Preconditions.checkNotNull(creditRequestComponent);
            return this;
        }

        public Builder analyticsComponent(AnalyticsComponent analyticsComponent) {
            this.analyticsComponent = Preconditions.checkNotNull(analyticsComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class when a
         * parent was never set. The checks run in this order, so with none set the error names
         * FinanceComponent, and with only that one set it names CreditRequestComponent.
         */
        public ClientFeatureComponent build() {
            Preconditions.checkBuilderRequirement(financeComponent, FinanceComponent.class);
            Preconditions.checkBuilderRequirement(creditRequestComponent, CreditRequestComponent.class);
            Preconditions.checkBuilderRequirement(analyticsComponent, AnalyticsComponent.class);
            // Each call makes a separate component with its own OkHttpClient, Retrofit and
            // repositories; two components share only the parents they were given.
            return new ClientFeatureComponentImpl(financeComponent, creditRequestComponent, analyticsComponent);
        }
    }
}
