/*
 * Wires the app-wide dependency graph as a Dagger component. The nested Builder collects twelve
 * dependency objects and the Application. build() checks that each was set, then passes them with
 * four new modules to the private constructor, which stores them and calls initialize() to assign
 * the Provider fields. Each getter either forwards to one stored dependency, turning a null result
 * into a NullPointerException, or reads a Provider field. Providers wrapped in DoubleCheck build
 * their object on the first get() and return it afterwards, while the small nested Provider
 * classes adapt component methods so initialize() can hand them to factories.
 */
package ua.renlalix.cb.app.injection.components;

import client.FeaContractsClient;
import payments.PaymentsClient;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import workers.ChildWorkerFactory;
import workers.WorkerFactory;

import app.account.LoginRepository;
import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.account.AccountStatementRepositoryFactory;

import app.color.AmountColorMapper;
import app.color.AmountColorMapperFactory;

import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.config.TypeAdapterCache;
import app.config.UserSession;

import app.context.AppContextProvider;

import app.core.AndroidUtils;
import app.core.AppUpdateManager;
import app.core.DisposableDelegate;
import app.core.NdsFormatter;
import app.core.PushTokenManager;
import app.core.ReviewManager;

import app.di2.AndroidModule_ProvideAccountManagerFactory;
import app.di2.AndroidModule_ProvideAlarmManagerFactory;
import app.di2.ContextHelperFactory;
import app.di2.AppModule;
import app.di2.UpdateDataFactory;
import app.di2.AuthPresenterFactory;
import app.di2.AuthModule;
import app.di2.BridgeFactory;
import app.di2.ApplicationStorageFactory;
import app.di2.CompanyPresenterFactory;
import app.di2.CompanyModule;
import app.di2.AndroidModule_ProvideConnectivityManagerFactory;
import app.di2.AndroidModule_ProvideContextFactory;
import app.di2.AndroidModule;
import app.di2.CoreHelperFactory;
import app.di2.AndroidModule_ProvideLocationManagerFactory;
import app.di2.FlutterModuleFactory;
import app.di2.ContextServiceFactory;
import app.di2.BridgeUpdateFactory;
import app.di2.ToolsFactory;
import app.di2.AndroidModule_ProvideResourcesFactory;
import app.di2.ReviewDataFactory;
import app.di2.ActionHelperFactory;
import app.di2.SharedPreferencesFactory;
import app.di2.SubjectHolder;
import app.di2.ModelHolderFactory;
import app.di2.AndroidModule_ProvideTelephonyManagerFactory;

import app.di3.AgreementComponent;
import app.factories.AnalyticsComponent;
import app.di3.ClientComponent;
import app.di3.CreditComponent;
import app.di3.CreditRequestComponent;
import app.di3.DocumentComponent;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;
import app.di3.ReceiptComponent;
import app.di3.WalletComponent;

import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;
import app.dialog.MenuCallback;
import app.dialog.PaymentCallback;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import app.dialog.StringInputCallback;
import app.dialog.StringOptionalCallback;
import app.dialog.StringResultCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;

import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;
import app.errors.TemplateErrorMapper;
import app.errors.TemplateErrorMapperFactory;

import app.labels.AmountLabels;
import app.labels.ButtonHandler;
import app.labels.ConfigLabels;
import app.labels.CreditDetailsLabels;
import app.labels.CardOperationMessageSource;
import app.labels.CreditLimitStrings;
import app.labels.CreditOrderLabels;
import app.labels.DepositLabels;
import app.labels.FuelLabels;
import app.labels.ServerMessageSource;
import app.labels.LabelProvider;
import app.labels.ProfileLabels;
import app.labels.RateLabels;
import app.labels.SmartIdResources;
import app.labels.StringMapper;
import app.labels.StringMapper2;
import app.labels.StringResolver;
import app.labels.StringTransform;
import app.labels.TextLabels;

import app.mapper.CompanyMapper;
import app.mapper.CompanyMapperFactory;
import app.mapper.RoleMapperFactory;
import app.mapper.SignLevelMapperFactory;
import app.mapper.SignLevelRoleMapper;
import app.mapper.SignLevelRoleMapperFactory;
import app.mapper.TemplateMapperFactory;

import app.navigation.CompanyOpener;
import app.navigation.NavigatorDelegate;

import app.navigation2.ProfileAccountRouter;
import app.navigation2.RouterDelegate;

import payments.PaymentsTabsStore;

import app.resources.ResourceProvider;

import app.account2.CardAccountSource;
import app.account2.CreditOrderFilter;

import app.analytics.SessionClient;

import network.api.PaymentsApi;

import payments.CompanyListPresenter;
import payments.SettingsCache;

import ua.renlalix.cb.app.services.OfflineModeWorker;
import ua.renlalix.cb.app.services.OfflineModeWorkerFactory;
import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.network.mappers.DateStringMapper_Factory;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;
import ua.renlalix.cb.data.network.mappers.ReviewMapperFactory;
import ua.renlalix.cb.data.network.mappers.ReviewTypeMapperFactory;
import ua.renlalix.cb.utils.common.ChannelsMessageWorker;
import ua.renlalix.cb.utils.common.ChannelsMessageWorkerFactoryProvider;
import ua.renlalix.cb.utils.common.SessionWorker;
import ua.renlalix.cb.utils.common.SessionWorkerFactoryProvider;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.companies.CompaniesHelper;
import ua.renlalix.cb.ui.companies.CompaniesHelper_Factory;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper_Factory;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import app.melsatra.ReviewRepository;
import data.repository.MelsaTraInfoStorage;
import data.repository.MelsaTraStorage;
import storage.CorporateCardsStore;
import data.repository.DepositsStorage;
import data.repository.OfflineStorage;
import storage.PreferencesStorage;

import signing.SmartIdSigningApi;
import app.navigation4.PaymentsRouter;
import events.EventBus;
import deposits.DepositSignNavigator;
import app.deposit.DepositRouter;
import app.auth2.AuthLoginView;
import app.auth2.DelegatingRouter;
import channel.ChannelChangeHandler;
import theme.ThemeManager;
import navigation.router.DelegatingNavigator;
import navigation.router.ScreenSwitcher;
import smartid.SmartIdHelper;

import api.AccountsApi;
import api.ApiService;
import auth.AuthApi;
import clients.CloseAccountClient;
import payments.CardPaymentRepository;
import api.ClientCardsApi;
import api.ClientProfileApi;
import api.ClientRequisitesApi;
import api.ClientStatusApi;
import api.ClientSupportApi;
import api.CreditDealsClient;
import documents.ElectronicDocumentsClient;
import reporting.ValviVelClient;
import settings.PaymentTabsSource;
import app.domain.ProfileClient;
import salary.SalaryPacketsSigning;
import repository.TariffRepository;
import auth.TokenStore;

import java.util.Map;

/**
 * Final, and reachable only through builder() because the constructor is private. Adding a
 * dependency means changing Builder, the constructor, the matching field and initialize()
 * together, keeping the parameter order the same in each.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Memoized in initialize(): the first get() asks AndroidModule for the Application's Resources,
   * and later calls return that same object.
   */
  private Provider<Resources> resources;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to AndroidModule. AndroidUtils and
   * NdsFormatter take it, and both of those are memoized.
   */
  private Provider<Context> context;

  /**
   * Memoized; built from authModule and the context provider by ContextHelperFactory.
   */
  private Provider<AndroidUtils> androidUtilsProvider;

  /**
   * Memoized; built from authModule alone, and returned by getSubjectHolder().
   */
  private Provider<SubjectHolder> subjectHolderProvider;

  /**
   * Memoized; built from authModule and the context provider, the same two inputs as
   * androidUtilsProvider.
   */
  private Provider<NdsFormatter> ndsFormatterProvider;

  /**
   * Adapter over coreComponent.getLoginRepository(). The memoized auth confirm source and settings
   * cache both take it.
   */
  private Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Memoized; AuthPresenterFactory builds it from authModule and loginRepositoryProvider, and
   * getAuthConfirmSource() returns it.
   */
  private Provider<AuthConfirmSource> authConfirmSourceProvider;

  /**
   * One of five system service managers resolved through AndroidModule against the Application and
   * memoized, so each is looked up at most once per component.
   */
  private Provider<LocationManager> locationManager;

  /**
   * Memoized AccountManager from AndroidModule and the Application.
   */
  private Provider<AccountManager> accountManager;

  /**
   * Memoized TelephonyManager from AndroidModule and the Application.
   */
  private Provider<TelephonyManager> telephonyManager;

  /**
   * Memoized ConnectivityManager from AndroidModule and the Application.
   */
  private Provider<ConnectivityManager> connectivityManager;

  /**
   * Memoized AlarmManager from AndroidModule and the Application.
   */
  private Provider<AlarmManager> alarmManager;

  /**
   * Adapter over coreComponent.getBankApi(). It is an input to the session worker factory, the
   * offline worker factory and the company list presenter.
   */
  private Provider<Privat24Api> privat24ApiProvider;

  /**
   * Not memoized; registered under SessionWorker.class in workerMap().
   */
  private Provider<SessionWorker.SessionWorkerFactory> sessionWorkerFactory;

  /**
   * Not memoized; it takes the memoized Flutter bridge provider and is registered under
   * ChannelsMessageWorker.class.
   */
  private Provider<ChannelsMessageWorker.ChannelsMessageWorkerFactory> channelsMessageWorkerFactory;

  /**
   * Adapter over financeComponent.getUserSession(). The offline worker factory and CompaniesHelper
   * take it.
   */
  private Provider<UserSession> userSessionProvider;

  /**
   * Adapter over clientComponent.getAccountsApi(); only the offline worker factory takes it.
   */
  private Provider<AccountsApi> accountsApiProvider;

  /**
   * Adapter over clientComponent.getClientRetrofit(); only the template repository binding takes
   * it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Adapter over the KfProvider's provideErrorTransformers(), used by the template error mapper.
   */
  private Provider<ErrorTransformers> errorTransformersProvider;

  /**
   * Adapter over the KfProvider's providePaymentErrorHandler(), also used by the template error
   * mapper.
   */
  private Provider<PaymentErrorHandler> paymentErrorHandlerProvider;

  /**
   * Not memoized; combines the app context adapter with the two error adapters above.
   */
  private Provider<TemplateErrorMapper> templateErrorMapperProvider;

  /**
   * Not memoized; built by AccountStatementRepositoryFactory from five providers, including the
   * template error mapper.
   */
  private Provider<PaymentTemplatesRepository> paymentTemplatesRepositoryProvider;

  /**
   * Adapter over clientComponent.getTokenStore(), used by the template repository binding.
   */
  private Provider<TokenStore> tokenStoreProvider;

  /**
   * Adapter over documentComponent.getOfflineStorage().
   */
  private Provider<OfflineStorage> offlineStorageProvider;

  /**
   * Not memoized; combines the sign level mapper and role mapper factories.
   */
  private Provider<SignLevelRoleMapper> signLevelRoleMapperProvider;

  /**
   * Not memoized, so the component itself does not cache a CompanyMapper. Five bindings take it as
   * input: the offline worker factory, CompaniesHelper, the company list presenter, the Flutter
   * request mapper and the module bridge.
   */
  private Provider<CompanyMapper> companyMapperProvider;

  /**
   * Not memoized; registered under OfflineModeWorker.class in workerMap().
   */
  private Provider<OfflineModeWorker.Factory> offlineModeWorkerFactory;

  /**
   * Adapter over clientComponent.getApiService().
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Adapter over agreementComponent.getSmartIdHelper().
   */
  private Provider<SmartIdHelper> smartIdHelperProvider;

  /**
   * Not memoized; built from the API service, the SmartId helper, the company mapper and the user
   * session providers.
   */
  private Provider<CompaniesHelper> companiesHelperProvider;

  /**
   * Memoized presenter; getCompanyListPresenter() returns it.
   */
  private Provider<CompanyListPresenter> companyListPresenterProvider;

  /**
   * Memoized; built from companyModule and the login repository adapter.
   */
  private Provider<SettingsCache> settingsCacheProvider;

  /**
   * Memoized; built from the theme manager adapter.
   */
  private Provider<AmountColorMapper> amountColorMapperProvider;

  /**
   * Memoized; built from the Application only.
   */
  private Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Adapter over clientComponent.getReviewRepository().
   */
  private Provider<ReviewRepository> reviewRepositoryProvider;

  /**
   * Adapter over featureProvider.provideProfileAccountRouter().
   */
  private Provider<ProfileAccountRouter> profileAccountRouterProvider;

  /**
   * Not memoized; built from the review type mapper and date string mapper factories.
   */
  private Provider<ReviewMapper> reviewMapperProvider;

  /**
   * Memoized; its inputs are listed on its line in initialize().
   */
  private Provider<ReviewManager> reviewManagerProvider;

  /**
   * Adapter over financeComponent.getRefreshCallback().
   */
  private Provider<RefreshCallback> refreshCallbackProvider;

  /**
   * Adapter over financeComponent.getAccountCache().
   */
  private Provider<AccountCache> accountCacheProvider;

  /**
   * Adapter over financeComponent.getCompanySession().
   */
  private Provider<CompanySession> companySessionProvider;

  /**
   * Adapter over clientComponent.getCookieStore().
   */
  private Provider<CookieStore> cookieStoreProvider;

  /**
   * Not memoized; built from the company mapper provider.
   */
  private Provider<FlutterRequestMapper> flutterRequestMapperProvider;

  /**
   * Wraps the Application passed to build(). Every get() returns that same instance.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized ResourceProvider built from the Application by ToolsFactory.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * Memoized, so getSharedPreferences() and the push token manager share one object.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Memoized; it has the most inputs of any binding here, twelve, and is assigned last in
   * initialize().
   */
  private Provider<ModuleChannelBridge> moduleChannelBridgeProvider;

  /**
   * Adapter over financeComponent.getAppContextProvider(). Four bindings take it: the Flutter
   * bridge, the template error mapper, the offline worker factory and the module bridge.
   */
  private Provider<AppContextProvider> appContextProvider;

  /**
   * Memoized; built from the Application by ApplicationStorageFactory.
   */
  private Provider<ChannelChangeHandler> channelChangeHandlerProvider;

  /**
   * Adapter over financeComponent.getSessionData(). It is the most shared input here, taken by six
   * bindings.
   */
  private Provider<SessionData> sessionDataProvider;

  /**
   * Adapter over financeComponent.getThemeManager().
   */
  private Provider<ThemeManager> themeManagerProvider;

  /**
   * Adapter over networkComponent.getSessionClient(); the network component is the object passed
   * to Builder.analyticsComponent().
   */
  private Provider<SessionClient> sessionClientProvider;

  /**
   * Memoized FlutterBridge. The push token manager and the channels message worker factory both
   * take this provider, so they share one bridge instance.
   */
  private Provider<FlutterBridge> flutterBridgeProvider;

  /**
   * Memoized; built from the Application, the shared preferences and the Flutter bridge providers.
   */
  private Provider<PushTokenManager> pushTokenManagerProvider;

  /**
   * Memoized; built from appModule alone by CoreHelperFactory.
   */
  private Provider<DisposableDelegate> disposableDelegateProvider;

  /**
   * The Application from the builder, read directly only by getContext().
   */
  private final Application app;

  /**
   * Kept as a field only so getContext() can call AndroidModule without a provider.
   */
  private final AndroidModule contextModule;

  /**
   * Source for the label, string and resource getters, which forward to it on every call.
   */
  private final CreditRequestComponent creditRequestComponent;

  /**
   * Holds the object set through Builder.analyticsComponent(); it supplies SessionClient.
   */
  private final NetworkComponent networkComponent;

  /**
   * Source for session, theme, account cache, company session, refresh callback, device info and
   * type adapter cache, read fresh on each call.
   */
  private final FinanceComponent financeComponent;

  /**
   * Source for the dialog callback getters.
   */
  private final ReceiptComponent receiptComponent;

  /**
   * Source for most API, storage and client getters; several adapters in initialize() also read
   * it.
   */
  private final ClientComponent clientComponent;

  /**
   * Supplies the SmartId signing API and SmartId helper.
   */
  private final AgreementComponent agreementComponent;

  /**
   * Supplies the credit order filter, card account source and payments tabs store.
   */
  private final WalletComponent walletComponent;

  /**
   * Read only by getEventBus().
   */
  private final CreditComponent creditComponent;

  /**
   * Supplies OfflineStorage, both to getOfflineStorage() and to the offline storage adapter.
   */
  private final DocumentComponent documentComponent;

  /**
   * Supplies the navigators, routers and the auth login view.
   */
  private final FeatureProvider featureProvider;

  /**
   * The KfProvider from Builder.kfProvider(); it supplies error transformers and the payment error
   * handler.
   */
  private final KfProvider errorComponent;

  /**
   * Supplies the login repository, the payments API and the bank API.
   */
  private final CoreComponent coreComponent;

  /**
   * Called only by Builder.build(), which has already rejected any null argument, so none of these
   * parameters is null here.
   */
  private AppComponentImpl(AppModule appModule, AndroidModule contextModule,
      AuthModule authModule, CompanyModule companyModule,
      FinanceComponent financeComponent, ReceiptComponent receiptComponent,
      ClientComponent clientComponent, CreditRequestComponent creditRequestComponent,
      NetworkComponent networkComponent, AgreementComponent agreementComponent,
      WalletComponent walletComponent, FeatureProvider featureProvider,
      CreditComponent creditComponent, KfProvider errorComponent, CoreComponent coreComponent,
      DocumentComponent documentComponent, Application app) {
    // Stores the Application separately from applicationProvider, because getContext() passes the
    // raw instance to AndroidModule.
    this.app = app;
    // Only getContext() reads this field; initialize() uses the parameter of the same name.
    this.contextModule = contextModule;
    // The component fields are what the forwarding getters read; the adapter classes get the same
    // objects through initialize()'s parameters.
    this.creditRequestComponent = creditRequestComponent;
    this.networkComponent = networkComponent;
    this.financeComponent = financeComponent;
    this.receiptComponent = receiptComponent;
    this.clientComponent = clientComponent;
    this.agreementComponent = agreementComponent;
    this.walletComponent = walletComponent;
    this.creditComponent = creditComponent;
    this.documentComponent = documentComponent;
    this.featureProvider = featureProvider;
    this.errorComponent = errorComponent;
    this.coreComponent = coreComponent;
    // Runs last, so the component is fully wired when the constructor returns. initialize() reads
    // its parameters, not the fields assigned above, so reordering those assignments would not
    // change the wiring.
    initialize(appModule, contextModule, authModule, companyModule, financeComponent, receiptComponent, clientComponent, creditRequestComponent, networkComponent, agreementComponent, walletComponent, featureProvider, creditComponent, errorComponent, coreComponent, documentComponent, app);

  }

  /**
   * Returns a fresh Builder with every slot empty, so build() throws until all thirteen setters
   * have been called.
   */
  public static AppComponent.AppComponentBuilder builder() {
    // Each call creates its own Builder, so two builders never share state.
    return new Builder();
  }

  // Assisted worker factories keyed by the worker class they create.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerMap() {
    // A new ImmutableMap is built on every call. ImmutableMap.of rejects duplicate keys with
    // IllegalArgumentException, so each worker class may appear only once. The raw Provider casts
    // are needed because each field is typed to its own worker factory, not to ChildWorkerFactory. A
    // factory that does not actually implement ChildWorkerFactory fails with ClassCastException only
    // when its worker is created.
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(SessionWorker.class, (Provider) sessionWorkerFactory, ChannelsMessageWorker.class, (Provider) channelsMessageWorkerFactory, OfflineModeWorker.class, (Provider) offlineModeWorkerFactory);
  }

  /**
   * Assigns the providers in dependency order. A factory receives Provider objects, not values, so
   * each provider field it takes must already be assigned when its line runs, or the factory holds
   * null. For example, flutterBridgeProvider needs five providers assigned above it, and
   * pushTokenManagerProvider and channelsMessageWorkerFactory come after it for the same reason.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final AndroidModule contextModule,
      final AuthModule authModule, final CompanyModule companyModule,
      final FinanceComponent financeComponent, final ReceiptComponent receiptComponent,
      final ClientComponent clientComponent, final CreditRequestComponent creditRequestComponent,
      final NetworkComponent networkComponent, final AgreementComponent agreementComponent,
      final WalletComponent walletComponent, final FeatureProvider featureProvider,
      final CreditComponent creditComponent, final KfProvider errorComponent,
      final CoreComponent coreComponent, final DocumentComponent documentComponent,
      final Application app) {
    // Must be first: most of the Android and app bindings below take applicationProvider.
    this.applicationProvider = InstanceFactory.create(app);
    // DoubleCheck memoizes with locking, so concurrent first calls still yield one
    // ResourceProvider.
    this.resourceProvider = DoubleCheck.provider(ToolsFactory.create(applicationProvider));
    // Memoized before pushTokenManagerProvider, which takes it two lines below the bridge.
    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(applicationProvider));
    // A plain adapter, not memoized: financeComponent is asked again on each get().
    this.appContextProvider = new AppContextProviderProvider(financeComponent);
    // ChannelChangeHandler needs only the Application, and the bridge on the next lines takes it.
    this.channelChangeHandlerProvider = DoubleCheck.provider(ApplicationStorageFactory.create(applicationProvider));
    // Assigned before the bridge, the template repository, the offline worker factory, the company
    // list presenter, the review manager and the module bridge, all of which take it.
    this.sessionDataProvider = new SessionDataProvider(financeComponent);
    this.themeManagerProvider = new ThemeManagerProvider(financeComponent);
    // Reads the network component; must precede the five bindings that take a SessionClient
    // provider.
    this.sessionClientProvider = new SessionClientProvider(networkComponent);
    // All five inputs are assigned on the lines above. Moving this line up would pass null
    // providers into BridgeFactory.
    this.flutterBridgeProvider = DoubleCheck.provider(BridgeFactory.create(appContextProvider, channelChangeHandlerProvider, sessionDataProvider, themeManagerProvider, sessionClientProvider));
    // Gets the memoized bridge provider, not a new bridge, so it shares the bridge with the
    // channels message worker factory.
    this.pushTokenManagerProvider = DoubleCheck.provider(BridgeUpdateFactory.create(applicationProvider, sharedPreferences, flutterBridgeProvider));
    // Depends only on appModule, so its position in this method does not matter.
    this.disposableDelegateProvider = DoubleCheck.provider(CoreHelperFactory.create(appModule));
    // The system service bindings depend only on contextModule and applicationProvider, both
    // already set.
    this.locationManager = DoubleCheck.provider(AndroidModule_ProvideLocationManagerFactory.create(contextModule, applicationProvider));
    this.accountManager = DoubleCheck.provider(AndroidModule_ProvideAccountManagerFactory.create(contextModule, applicationProvider));
    this.telephonyManager = DoubleCheck.provider(AndroidModule_ProvideTelephonyManagerFactory.create(contextModule, applicationProvider));
    this.resources = DoubleCheck.provider(AndroidModule_ProvideResourcesFactory.create(contextModule, applicationProvider));
    // Left unscoped: each get() calls AndroidModule again. getContext() does not go through this
    // field.
    this.context = AndroidModule_ProvideContextFactory.create(contextModule, applicationProvider);
    // Must follow the context line above, since it takes that provider.
    this.androidUtilsProvider = DoubleCheck.provider(ContextHelperFactory.create(authModule, context));
    this.subjectHolderProvider = DoubleCheck.provider(ModelHolderFactory.create(authModule));
    // Same inputs as androidUtilsProvider: authModule plus the unscoped context provider.
    this.ndsFormatterProvider = DoubleCheck.provider(ContextServiceFactory.create(authModule, context));
    // Must precede authConfirmSourceProvider and settingsCacheProvider, which both take it.
    this.loginRepositoryProvider = new LoginRepositoryProvider(coreComponent);
    // Memoized, so the auth confirm source is built once even though its login repository input is
    // an unmemoized adapter.
    this.authConfirmSourceProvider = DoubleCheck.provider(AuthPresenterFactory.create(authModule, loginRepositoryProvider));
    // Connectivity and alarm managers follow the same pattern as the other system services above.
    this.connectivityManager = DoubleCheck.provider(AndroidModule_ProvideConnectivityManagerFactory.create(contextModule, applicationProvider));
    this.alarmManager = DoubleCheck.provider(AndroidModule_ProvideAlarmManagerFactory.create(contextModule, applicationProvider));
    // Must precede the session worker factory, the offline worker factory and the company list
    // presenter.
    this.privat24ApiProvider = new Privat24ApiProvider(coreComponent);
    // Unscoped, so workerMap() hands WorkerFactory this factory provider, not a shared instance.
    this.sessionWorkerFactory = SessionWorkerFactoryProvider.create(privat24ApiProvider);
    // Placed after flutterBridgeProvider so the worker factory shares the memoized bridge.
    this.channelsMessageWorkerFactory = ChannelsMessageWorkerFactoryProvider.create(flutterBridgeProvider);
    // Needed later by the offline worker factory and CompaniesHelper.
    this.userSessionProvider = new UserSessionProvider(financeComponent);
    this.accountsApiProvider = new AccountsApiProvider(clientComponent);
    // Same clientComponent call as getClientRetrofit(); only the template repository binding uses
    // this adapter.
    this.retrofitProvider = new RetrofitProvider(clientComponent);
    // errorComponent here is the KfProvider given to Builder.kfProvider().
    this.errorTransformersProvider = new ErrorTransformersProvider(errorComponent);
    this.paymentErrorHandlerProvider = new PaymentErrorHandlerProvider(errorComponent);
    // Its three inputs are assigned above: the app context adapter and the two error adapters.
    this.templateErrorMapperProvider = TemplateErrorMapperFactory.create(appContextProvider, errorTransformersProvider, paymentErrorHandlerProvider);
    // Must precede the template repository binding on the next line.
    this.tokenStoreProvider = new TokenStoreProvider(clientComponent);
    // Five inputs, all assigned above: the Retrofit, template error mapper, session client, token
    // store and session data providers. Unscoped, so the component does not cache the repository.
    this.paymentTemplatesRepositoryProvider = AccountStatementRepositoryFactory.create(retrofitProvider, templateErrorMapperProvider, sessionClientProvider, tokenStoreProvider, sessionDataProvider);
    // Must precede both the offline worker factory and the company list presenter.
    this.offlineStorageProvider = new OfflineStorageProvider(documentComponent);
    // SignLevelMapperFactory.getInstance() and RoleMapperFactory.getInstance() are called again on the next
    // line. The two mappers get separate provider objects rather than one shared provider.
    this.signLevelRoleMapperProvider = SignLevelRoleMapperFactory.create(SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance());
    // Takes signLevelRoleMapperProvider, so the line above must come first.
    this.companyMapperProvider = CompanyMapperFactory.create(signLevelRoleMapperProvider, SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance());
    // Needs ten inputs, so every one of them must be assigned before this line:
    // appContextProvider, sessionDataProvider, userSessionProvider, privat24ApiProvider,
    // accountsApiProvider, paymentTemplatesRepositoryProvider, offlineStorageProvider,
    // companyMapperProvider and sessionClientProvider. The tenth, the template mapper factory, is
    // created inline.
    this.offlineModeWorkerFactory = OfflineModeWorkerFactory.create(appContextProvider, sessionDataProvider, userSessionProvider, privat24ApiProvider, accountsApiProvider, paymentTemplatesRepositoryProvider, offlineStorageProvider, companyMapperProvider, TemplateMapperFactory.getInstance(), sessionClientProvider);
    // ApiService and SmartIdHelper are assigned here because CompaniesHelper, two lines down, is
    // their only consumer.
    this.apiServiceProvider = new ApiServiceProvider(clientComponent);
    this.smartIdHelperProvider = new SmartIdHelperProvider(agreementComponent);
    // All four inputs are assigned above, including companyMapperProvider and userSessionProvider.
    this.companiesHelperProvider = CompaniesHelper_Factory.create(apiServiceProvider, smartIdHelperProvider, companyMapperProvider, userSessionProvider);
    // Memoized. It takes the unscoped CompaniesHelper provider, so that helper is built once per
    // presenter, and there is only one presenter.
    this.companyListPresenterProvider = DoubleCheck.provider(CompanyPresenterFactory.create(companyModule, privat24ApiProvider, companiesHelperProvider, sessionDataProvider, offlineStorageProvider, companyMapperProvider));
    // Takes companyModule and the login repository adapter, both available since earlier lines.
    this.settingsCacheProvider = DoubleCheck.provider(ActionHelperFactory.create(companyModule, loginRepositoryProvider));
    // Memoized with the theme manager adapter as its only input.
    this.amountColorMapperProvider = DoubleCheck.provider(AmountColorMapperFactory.create(themeManagerProvider));
    // AppUpdateManager needs only the Application.
    this.appUpdateManagerProvider = DoubleCheck.provider(UpdateDataFactory.create(applicationProvider));
    // The review repository and profile router adapters must exist before the review manager
    // below.
    this.reviewRepositoryProvider = new ReviewRepositoryProvider(clientComponent);
    this.profileAccountRouterProvider = new ProfileAccountRouterProvider(featureProvider);
    // Built from two stateless factories; not memoized.
    this.reviewMapperProvider = ReviewMapperFactory.create(ReviewTypeMapperFactory.getInstance(), DateStringMapper_Factory.create());
    // Takes six providers, all assigned above, including the unscoped review mapper.
    this.reviewManagerProvider = DoubleCheck.provider(ReviewDataFactory.create(applicationProvider, reviewRepositoryProvider, sessionDataProvider, sessionClientProvider, profileAccountRouterProvider, reviewMapperProvider));
    // The refresh callback, account cache, company session and cookie store adapters are assigned
    // just before the module bridge, their only consumer.
    this.refreshCallbackProvider = new RefreshCallbackProvider(financeComponent);
    this.accountCacheProvider = new AccountCacheProvider(financeComponent);
    this.companySessionProvider = new CompanySessionProvider(financeComponent);
    this.cookieStoreProvider = new CookieStoreProvider(clientComponent);
    // Takes the company mapper provider; must precede the module bridge.
    this.flutterRequestMapperProvider = FlutterRequestMapper_Factory.create(companyMapperProvider);
    // Must stay last: it takes twelve providers from above, among them the memoized review
    // manager, the session data adapter and the Flutter request mapper.
    this.moduleChannelBridgeProvider = DoubleCheck.provider(FlutterModuleFactory.create(appContextProvider, themeManagerProvider, refreshCallbackProvider, accountCacheProvider, sessionClientProvider, profileAccountRouterProvider, companyMapperProvider, companySessionProvider, cookieStoreProvider, flutterRequestMapperProvider, reviewManagerProvider, sessionDataProvider));
  }

  /**
   * This is the pattern of most getters here. The call reaches clientComponent every time, and
   * Preconditions.checkNotNull turns a null result into a NullPointerException with the given
   * message, so a dependency that returns null fails at the call site, not when the component is
   * built.
   */
  @Override
  public ClientProfileApi getClientProfileApi() {
    return Preconditions.checkNotNull(clientComponent.getClientProfileApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MelsaTraStorage getMelsaTraStorage() {
    // Forwarded to clientComponent on each call; the component keeps no copy.
    return Preconditions.checkNotNull(clientComponent.getMelsaTraStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MelsaTraInfoStorage getMelsaTraInfoStorage() {
    return Preconditions.checkNotNull(clientComponent.getMelsaTraInfoStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginRepository getLoginRepository() {
    // Same coreComponent method that loginRepositoryProvider calls. Calling this getter does not
    // rebuild the memoized auth confirm source or settings cache.
    return Preconditions.checkNotNull(coreComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PushTokenManager getPushTokenManager() {
    // Memoized: the first call builds the manager from the Application, the shared preferences and
    // the Flutter bridge providers, and later calls return that object.
    return pushTokenManagerProvider.get();
  }

  @Override
  public SalaryPacketsSigning getSalaryPacketsSigning() {
    return Preconditions.checkNotNull(clientComponent.getSalaryPacketsSigning(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LabelProvider getLabelProvider() {
    // The label and string getters read creditRequestComponent on each call; the component caches
    // none of them.
    return Preconditions.checkNotNull(creditRequestComponent.getLabelProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CreditRequestsClient getCreditRequestsClient() {
    return Preconditions.checkNotNull(clientComponent.getCreditRequestsClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringMapper getStringMapper() {
    return Preconditions.checkNotNull(creditRequestComponent.getStringMapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigatorDelegate provideNavigatorDelegate() {
    // The navigation getters all forward to featureProvider, so their lifetime is whatever
    // featureProvider gives.
    return Preconditions.checkNotNull(featureProvider.provideNavigatorDelegate(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TokenStore getTokenStore() {
    return Preconditions.checkNotNull(clientComponent.getTokenStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CreditOrderFilter getCreditOrderFilter() {
    return Preconditions.checkNotNull(walletComponent.getCreditOrderFilter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsCache getSettingsCache() {
    // Returns the memoized settings cache built from companyModule and the login repository
    // adapter.
    return settingsCacheProvider.get();
  }

  @Override
  public ErrorTransformers provideErrorTransformers() {
    // Direct call to the KfProvider; ErrorTransformersProvider makes the same call for the
    // template error mapper.
    return Preconditions.checkNotNull(errorComponent.provideErrorTransformers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmountLabels getAmountLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getAmountLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileLabels getProfileLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getProfileLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConfigLabels getConfigLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getConfigLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SubjectHolder getSubjectHolder() {
    // Returns the memoized SubjectHolder; every caller sees the same object.
    return subjectHolderProvider.get();
  }

  @Override
  public PaymentCallback getPaymentCallback() {
    // The dialog callback getters read receiptComponent on every call.
    return Preconditions.checkNotNull(receiptComponent.getPaymentCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClientSupportApi getClientSupportApi() {
    return Preconditions.checkNotNull(clientComponent.getClientSupportApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringResolver getStringResolver() {
    return Preconditions.checkNotNull(creditRequestComponent.getStringResolver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardAccountSource getCardAccountSource() {
    return Preconditions.checkNotNull(walletComponent.getCardAccountSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthApi getAuthApi() {
    return Preconditions.checkNotNull(clientComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApiService getApiService() {
    // Same clientComponent method that ApiServiceProvider calls for CompaniesHelper.
    return Preconditions.checkNotNull(clientComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DelegatingRouter provideDelegatingRouter() {
    return Preconditions.checkNotNull(featureProvider.provideDelegatingRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DepositsStorage getDepositsStorage() {
    return Preconditions.checkNotNull(clientComponent.getDepositsStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReviewManager getReviewManager() {
    // Single instance. The first call resolves six providers, including reviewRepositoryProvider and
    // profileAccountRouterProvider.
    return reviewManagerProvider.get();
  }

  @Override
  public CreditDetailsLabels getCreditDetailsLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getCreditDetailsLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CorporateCardsStore getCorporateCardsStore() {
    return Preconditions.checkNotNull(clientComponent.getCorporateCardsStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RefreshCallback getRefreshCallback() {
    // Direct read; RefreshCallbackProvider calls the same method for the module bridge.
    return Preconditions.checkNotNull(financeComponent.getRefreshCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsApi getPaymentsApi() {
    return Preconditions.checkNotNull(coreComponent.getPaymentsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThemeManager getThemeManager() {
    // Goes to financeComponent on every call, while the memoized bindings built with
    // ThemeManagerProvider are not rebuilt.
    return Preconditions.checkNotNull(financeComponent.getThemeManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountCache getAccountCache() {
    return Preconditions.checkNotNull(financeComponent.getAccountCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsTabsStore getPaymentsTabsStore() {
    return Preconditions.checkNotNull(walletComponent.getPaymentsTabsStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClientRequisitesApi getClientRequisitesApi() {
    return Preconditions.checkNotNull(clientComponent.getClientRequisitesApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReviewRepository getReviewRepository() {
    // Same clientComponent method that ReviewRepositoryProvider calls for the review manager
    // binding.
    return Preconditions.checkNotNull(clientComponent.getReviewRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringResultCallback getStringResultCallback() {
    return Preconditions.checkNotNull(receiptComponent.getStringResultCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClientCardsApi getClientCardsApi() {
    return Preconditions.checkNotNull(clientComponent.getClientCardsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringTransform getStringTransform() {
    return Preconditions.checkNotNull(creditRequestComponent.getStringTransform(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TextLabels getTextLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getTextLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentErrorHandler providePaymentErrorHandler() {
    return Preconditions.checkNotNull(errorComponent.providePaymentErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringMapper2 getStringMapper2() {
    return Preconditions.checkNotNull(creditRequestComponent.getStringMapper2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WorkerFactory getWorkerFactory() {
    // Builds a new WorkerFactory over a freshly built map on every call; the three worker factory
    // providers inside are shared fields.
    return new WorkerFactory(workerMap());
  }

  @Override
  public DepositSignNavigator provideDepositSignNavigator() {
    return Preconditions.checkNotNull(featureProvider.provideDepositSignNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringValueCallback getStringValueCallback() {
    return Preconditions.checkNotNull(receiptComponent.getStringValueCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ElectronicDocumentsClient getElectronicDocumentsClient() {
    return Preconditions.checkNotNull(clientComponent.getElectronicDocumentsClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TypeAdapterCache getTypeAdapterCache() {
    // Forwards to financeComponent; no adapter for TypeAdapterCache exists in initialize().
    return Preconditions.checkNotNull(financeComponent.getTypeAdapterCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResourceProvider getResourceProvider() {
    // Returns the memoized ResourceProvider built from the Application.
    return resourceProvider.get();
  }

  @Override
  public DepositRouter provideDepositRouter() {
    return Preconditions.checkNotNull(featureProvider.provideDepositRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CompanyOpener provideCompanyOpener() {
    return Preconditions.checkNotNull(featureProvider.provideCompanyOpener(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileClient getProfileClient() {
    return Preconditions.checkNotNull(clientComponent.getProfileClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ValviVelClient getValviVelClient() {
    return Preconditions.checkNotNull(clientComponent.getValviVelClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // Calls AndroidModule's static method with the raw Application each time, bypassing the
    // unscoped context provider field.
    return AndroidModule_ProvideContextFactory.provideContext(contextModule, app);
  }

  @Override
  public CookieStore getCookieStore() {
    // Direct read on each call; a null here throws right away, unlike CookieStoreProvider, whose
    // null shows up only when the module bridge is first built.
    return Preconditions.checkNotNull(clientComponent.getCookieStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CreditDealsClient getCreditDealsClient() {
    return Preconditions.checkNotNull(clientComponent.getCreditDealsClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeaContractsClient getFeaContractsClient() {
    return Preconditions.checkNotNull(clientComponent.getFeaContractsClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsClient getPaymentsClient() {
    return Preconditions.checkNotNull(clientComponent.getPaymentsClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AccountsApi getAccountsApi() {
    // Same clientComponent method as AccountsApiProvider, which the offline worker factory takes.
    return Preconditions.checkNotNull(clientComponent.getAccountsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TariffRepository getTariffRepository() {
    return Preconditions.checkNotNull(clientComponent.getTariffRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlutterBridge getFlutterBridge() {
    // Returns the memoized bridge; the first call builds it from the five providers on its
    // initialize() line.
    return flutterBridgeProvider.get();
  }

  @Override
  public PeriodCallback getPeriodCallback() {
    return Preconditions.checkNotNull(receiptComponent.getPeriodCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CompanySession getCompanySession() {
    return Preconditions.checkNotNull(financeComponent.getCompanySession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CreditRequestsResources getCreditRequestsResources() {
    return Preconditions.checkNotNull(creditRequestComponent.getCreditRequestsResources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentTabsSource getPaymentTabsSource() {
    return Preconditions.checkNotNull(clientComponent.getPaymentTabsSource(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same featureProvider method that ProfileAccountRouterProvider calls for the review manager and
   * module bridge.
   */
  @Override
  public ProfileAccountRouter provideProfileAccountRouter() {
    return Preconditions.checkNotNull(featureProvider.provideProfileAccountRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionData getSessionData() {
    // Same financeComponent method that SessionDataProvider calls for six bindings in
    // initialize().
    return Preconditions.checkNotNull(financeComponent.getSessionData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CreditOrderLabels getCreditOrderLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getCreditOrderLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthConfirmSource getAuthConfirmSource() {
    // Returns the memoized auth confirm source from authModule and the login repository adapter.
    return authConfirmSourceProvider.get();
  }

  @Override
  public SmartIdSigningApi getSmartIdSigningApi() {
    // agreementComponent also supplies SmartIdHelper, both here and for CompaniesHelper.
    return Preconditions.checkNotNull(agreementComponent.getSmartIdSigningApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SmartIdHelper getSmartIdHelper() {
    return Preconditions.checkNotNull(agreementComponent.getSmartIdHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringSelectionCallback getStringSelectionCallback() {
    return Preconditions.checkNotNull(receiptComponent.getStringSelectionCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DelegatingNavigator provideDelegatingNavigator() {
    return Preconditions.checkNotNull(featureProvider.provideDelegatingNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardOperationMessageSource getCardOperationMessageSource() {
    return Preconditions.checkNotNull(creditRequestComponent.getCardOperationMessageSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringOptionalCallback getStringOptionalCallback() {
    return Preconditions.checkNotNull(receiptComponent.getStringOptionalCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MenuCallback getMenuCallback() {
    return Preconditions.checkNotNull(receiptComponent.getMenuCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChannelChangeHandler getChannelChangeHandler() {
    // Returns the memoized handler; the Flutter bridge takes this same provider.
    return channelChangeHandlerProvider.get();
  }

  @Override
  public ServerMessageSource getServerMessageSource() {
    return Preconditions.checkNotNull(creditRequestComponent.getServerMessageSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Privat24Api getBankApi() {
    // Returns Privat24Api through coreComponent.getBankApi(), the call Privat24ApiProvider also
    // makes.
    return Preconditions.checkNotNull(coreComponent.getBankApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OfflineStorage getOfflineStorage() {
    // Same documentComponent method that OfflineStorageProvider calls.
    return Preconditions.checkNotNull(documentComponent.getOfflineStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardPaymentRepository getCardPaymentRepository() {
    return Preconditions.checkNotNull(clientComponent.getCardPaymentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CompanyListPresenter getCompanyListPresenter() {
    // Returns the memoized presenter; the first call builds it from companyModule and five
    // providers.
    return companyListPresenterProvider.get();
  }

  @Override
  public DepositLabels getDepositLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getDepositLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenSwitcher provideScreenSwitcher() {
    return Preconditions.checkNotNull(featureProvider.provideScreenSwitcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmountColorMapper getAmountColorMapper() {
    // Returns the memoized mapper built from the theme manager adapter.
    return amountColorMapperProvider.get();
  }

  @Override
  public ModuleChannelBridge getFlutterModule() {
    // Returns the memoized ModuleChannelBridge. It is handed reviewManagerProvider, the same
    // memoized provider behind getReviewManager().
    return moduleChannelBridgeProvider.get();
  }

  @Override
  public CreditLimitStrings getCreditLimitStrings() {
    return Preconditions.checkNotNull(creditRequestComponent.getCreditLimitStrings(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BiometricResultCallback getBiometricResultCallback() {
    return Preconditions.checkNotNull(receiptComponent.getBiometricResultCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public app.navigation4.NavigatorDelegate providePaymentsNavigator() {
    // The return type is written with its full package because NavigatorDelegate already refers to
    // the app.navigation type imported above.
    return Preconditions.checkNotNull(featureProvider.providePaymentsNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SmartIdResources getSmartIdResources() {
    return Preconditions.checkNotNull(creditRequestComponent.getSmartIdResources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerErrorTransformers provideServerErrorTransformers() {
    return Preconditions.checkNotNull(errorComponent.provideServerErrorTransformers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit getClientRetrofit() {
    // Same clientComponent method that RetrofitProvider calls for the template repository binding.
    return Preconditions.checkNotNull(clientComponent.getClientRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserSession getUserSession() {
    // Same financeComponent method that UserSessionProvider calls for the offline worker factory
    // and CompaniesHelper.
    return Preconditions.checkNotNull(financeComponent.getUserSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BiometricDataCallback getBiometricDataCallback() {
    return Preconditions.checkNotNull(receiptComponent.getBiometricDataCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BooleanCallback getBooleanCallback() {
    return Preconditions.checkNotNull(receiptComponent.getBooleanCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CloseAccountClient getCloseAccountClient() {
    return Preconditions.checkNotNull(clientComponent.getCloseAccountClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsRouter providePaymentsRouter() {
    return Preconditions.checkNotNull(featureProvider.providePaymentsRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppContextProvider getAppContextProvider() {
    return Preconditions.checkNotNull(financeComponent.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthLoginView provideAuthLoginView() {
    return Preconditions.checkNotNull(featureProvider.provideAuthLoginView(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringInputCallback getStringInputCallback() {
    return Preconditions.checkNotNull(receiptComponent.getStringInputCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PreferencesStorage getPreferencesStorage() {
    return Preconditions.checkNotNull(clientComponent.getPreferencesStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PeriodSelectionCallback getPeriodSelectionCallback() {
    return Preconditions.checkNotNull(receiptComponent.getPeriodSelectionCallback(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ButtonHandler getButtonHandler() {
    return Preconditions.checkNotNull(creditRequestComponent.getButtonHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventBus getEventBus() {
    // The only member that reads creditComponent.
    return Preconditions.checkNotNull(creditComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateLabels getRateLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getRateLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    // Returns the memoized SharedPreferences built from the Application.
    return sharedPreferences.get();
  }

  @Override
  public SessionClient getSessionClient() {
    // Reads the object set through analyticsComponent(); SessionClientProvider makes the same
    // call.
    return Preconditions.checkNotNull(networkComponent.getSessionClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppUpdateManager getAppUpdateManager() {
    // Returns the memoized AppUpdateManager built from the Application.
    return appUpdateManagerProvider.get();
  }

  @Override
  public ClientStatusApi getClientStatusApi() {
    return Preconditions.checkNotNull(clientComponent.getClientStatusApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo getDeviceInfo() {
    // Forwards to financeComponent; DeviceInfo has no adapter in initialize().
    return Preconditions.checkNotNull(financeComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FuelLabels getFuelLabels() {
    return Preconditions.checkNotNull(creditRequestComponent.getFuelLabels(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RouterDelegate provideRouterDelegate() {
    // Forwards to featureProvider on every call, like the other navigation getters.
    return Preconditions.checkNotNull(featureProvider.provideRouterDelegate(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the external dependencies. Each setter rejects null right away, and calling a setter
   * twice keeps the last value. AppModule, AndroidModule, AuthModule and CompanyModule are not
   * settable; build() creates new ones.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    /**
     * Every slot starts null; build() rejects any slot that is still null.
     */
    private FinanceComponent financeComponent;

    private ReceiptComponent receiptComponent;

    private ClientComponent clientComponent;

    private CreditRequestComponent creditRequestComponent;

    private NetworkComponent networkComponent;

    private AgreementComponent agreementComponent;

    private WalletComponent walletComponent;

    private FeatureProvider featureProvider;

    private CreditComponent creditComponent;

    private KfProvider errorComponent;

    private CoreComponent coreComponent;

    private DocumentComponent documentComponent;

    private Application application;

    /**
     * Checks the thirteen slots in order, and the first empty one makes checkBuilderRequirement
     * throw IllegalStateException naming its class. For example, with only application missing,
     * the first twelve checks pass and the last one throws.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(financeComponent, FinanceComponent.class);
      Preconditions.checkBuilderRequirement(receiptComponent, ReceiptComponent.class);
      Preconditions.checkBuilderRequirement(clientComponent, ClientComponent.class);
      Preconditions.checkBuilderRequirement(creditRequestComponent, CreditRequestComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(agreementComponent, AgreementComponent.class);
      Preconditions.checkBuilderRequirement(walletComponent, WalletComponent.class);
      Preconditions.checkBuilderRequirement(featureProvider, FeatureProvider.class);
      Preconditions.checkBuilderRequirement(creditComponent, CreditComponent.class);
      Preconditions.checkBuilderRequirement(errorComponent, KfProvider.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(documentComponent, DocumentComponent.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The four modules are created fresh here, so each build() call yields a separate component
      // with its own memoized instances.
      return new AppComponentImpl(new AppModule(), new AndroidModule(), new AuthModule(), new CompanyModule(), financeComponent, receiptComponent, clientComponent, creditRequestComponent, networkComponent, agreementComponent, walletComponent, featureProvider, creditComponent, errorComponent, coreComponent, documentComponent, application);
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // checkNotNull makes a null argument fail here, not later in build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder creditComponent(CreditComponent creditComponent) {
      this.creditComponent = Preconditions.checkNotNull(creditComponent);
      return this;
    }

    @Override
    public Builder documentComponent(DocumentComponent documentComponent) {
      this.documentComponent = Preconditions.checkNotNull(documentComponent);
      return this;
    }

    @Override
    public Builder agreementComponent(AgreementComponent agreementComponent) {
      this.agreementComponent = Preconditions.checkNotNull(agreementComponent);
      return this;
    }

    @Override
    public Builder creditRequestComponent(CreditRequestComponent creditRequestComponent) {
      this.creditRequestComponent = Preconditions.checkNotNull(creditRequestComponent);
      return this;
    }

    @Override
    public Builder clientComponent(ClientComponent clientComponent) {
      this.clientComponent = Preconditions.checkNotNull(clientComponent);
      return this;
    }

    /**
     * Takes an AnalyticsComponent but stores it in the networkComponent slot, which build() checks
     * under NetworkComponent.class and which supplies SessionClient.
     */
    @Override
    public Builder analyticsComponent(AnalyticsComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    @Override
    public Builder receiptComponent(ReceiptComponent receiptComponent) {
      this.receiptComponent = Preconditions.checkNotNull(receiptComponent);
      return this;
    }

    @Override
    public Builder financeComponent(FinanceComponent financeComponent) {
      this.financeComponent = Preconditions.checkNotNull(financeComponent);
      return this;
    }

    @Override
    public Builder walletComponent(WalletComponent walletComponent) {
      this.walletComponent = Preconditions.checkNotNull(walletComponent);
      return this;
    }

    /**
     * Fills errorComponent, the source of the error transformer and payment error handler
     * adapters.
     */
    @Override
    public Builder kfProvider(KfProvider errorComponent) {
      this.errorComponent = Preconditions.checkNotNull(errorComponent);
      return this;
    }

    @Override
    public Builder featureProvider(FeatureProvider featureProvider) {
      this.featureProvider = Preconditions.checkNotNull(featureProvider);
      return this;
    }
  }

  /**
   * Adapts financeComponent.getAppContextProvider() to a Provider. Each get() calls the component
   * again, with no caching.
   */
  private static class AppContextProviderProvider implements Provider<AppContextProvider> {
    private final FinanceComponent financeComponent;

    AppContextProviderProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public AppContextProvider get() {
      // A null result throws NullPointerException with this message at the moment a consumer calls
      // get(), not when the adapter is created.
      return Preconditions.checkNotNull(financeComponent.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides SessionData by calling financeComponent.getSessionData() on each get(). A null
   * result throws NullPointerException.
   */
  private static class SessionDataProvider implements Provider<SessionData> {
    private final FinanceComponent financeComponent;

    SessionDataProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public SessionData get() {
      // Each get() reads financeComponent again; the six bindings that take this adapter decide
      // when to call it.
      return Preconditions.checkNotNull(financeComponent.getSessionData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides ThemeManager from financeComponent.getThemeManager(). The memoized bindings that
   * take it, the bridge, the module bridge and AmountColorMapper, each keep the instance from
   * their first get().
   */
  private static class ThemeManagerProvider implements Provider<ThemeManager> {
    private final FinanceComponent financeComponent;

    ThemeManagerProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public ThemeManager get() {
      return Preconditions.checkNotNull(financeComponent.getThemeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over networkComponent.getSessionClient(), read fresh on each get(). Five bindings in
   * initialize() take it.
   */
  private static class SessionClientProvider implements Provider<SessionClient> {
    private final NetworkComponent networkComponent;

    SessionClientProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public SessionClient get() {
      return Preconditions.checkNotNull(networkComponent.getSessionClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over coreComponent.getLoginRepository() with no caching, taken by the auth confirm
   * source and the settings cache bindings.
   */
  private static class LoginRepositoryProvider implements Provider<LoginRepository> {
    private final CoreComponent coreComponent;

    LoginRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoginRepository get() {
      return Preconditions.checkNotNull(coreComponent.getLoginRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over coreComponent.getBankApi(), taken by the session worker factory, the offline
   * worker factory and the company list presenter.
   */
  private static class Privat24ApiProvider implements Provider<Privat24Api> {
    private final CoreComponent coreComponent;

    Privat24ApiProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Privat24Api get() {
      return Preconditions.checkNotNull(coreComponent.getBankApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads UserSession through financeComponent.getUserSession() on each get().
   */
  private static class UserSessionProvider implements Provider<UserSession> {
    private final FinanceComponent financeComponent;

    UserSessionProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public UserSession get() {
      // Used by the offline worker factory and CompaniesHelper; a null result throws when either
      // one calls get().
      return Preconditions.checkNotNull(financeComponent.getUserSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AccountsApi comes from clientComponent.getAccountsApi(). getAccountsApi() on this class reads
   * the same method.
   */
  private static class AccountsApiProvider implements Provider<AccountsApi> {
    private final ClientComponent clientComponent;

    AccountsApiProvider(ClientComponent clientComponent) {
      this.clientComponent = clientComponent;
    }

    @Override
    public AccountsApi get() {
      return Preconditions.checkNotNull(clientComponent.getAccountsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over clientComponent.getClientRetrofit(), the same call as getClientRetrofit(); only
   * the template repository binding takes it.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final ClientComponent clientComponent;

    RetrofitProvider(ClientComponent clientComponent) {
      this.clientComponent = clientComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(clientComponent.getClientRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over the KfProvider's provideErrorTransformers(); only the template error mapper takes
   * it.
   */
  private static class ErrorTransformersProvider implements Provider<ErrorTransformers> {
    private final KfProvider errorComponent;

    ErrorTransformersProvider(KfProvider errorComponent) {
      this.errorComponent = errorComponent;
    }

    @Override
    public ErrorTransformers get() {
      return Preconditions.checkNotNull(errorComponent.provideErrorTransformers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over the KfProvider's providePaymentErrorHandler(); only the template error mapper
   * takes it.
   */
  private static class PaymentErrorHandlerProvider implements Provider<PaymentErrorHandler> {
    private final KfProvider errorComponent;

    PaymentErrorHandlerProvider(KfProvider errorComponent) {
      this.errorComponent = errorComponent;
    }

    @Override
    public PaymentErrorHandler get() {
      return Preconditions.checkNotNull(errorComponent.providePaymentErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * TokenStore comes from clientComponent.getTokenStore(). It has the same source as
   * getTokenStore() above.
   */
  private static class TokenStoreProvider implements Provider<TokenStore> {
    private final ClientComponent clientComponent;

    TokenStoreProvider(ClientComponent clientComponent) {
      this.clientComponent = clientComponent;
    }

    @Override
    public TokenStore get() {
      // Read only by the template repository binding in initialize().
      return Preconditions.checkNotNull(clientComponent.getTokenStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * OfflineStorage comes from documentComponent.getOfflineStorage(). It is used by the offline
   * worker factory and the company list presenter.
   */
  private static class OfflineStorageProvider implements Provider<OfflineStorage> {
    private final DocumentComponent documentComponent;

    OfflineStorageProvider(DocumentComponent documentComponent) {
      this.documentComponent = documentComponent;
    }

    @Override
    public OfflineStorage get() {
      return Preconditions.checkNotNull(documentComponent.getOfflineStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ApiService comes from clientComponent.getApiService(). It feeds only CompaniesHelper here.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ClientComponent clientComponent;

    ApiServiceProvider(ClientComponent clientComponent) {
      this.clientComponent = clientComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(clientComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * SmartIdHelper comes from agreementComponent.getSmartIdHelper(). It has the same source as
   * getSmartIdHelper() above.
   */
  private static class SmartIdHelperProvider implements Provider<SmartIdHelper> {
    private final AgreementComponent agreementComponent;

    SmartIdHelperProvider(AgreementComponent agreementComponent) {
      this.agreementComponent = agreementComponent;
    }

    @Override
    public SmartIdHelper get() {
      return Preconditions.checkNotNull(agreementComponent.getSmartIdHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over clientComponent.getReviewRepository(); only the memoized ReviewManager takes it.
   */
  private static class ReviewRepositoryProvider implements Provider<ReviewRepository> {
    private final ClientComponent clientComponent;

    ReviewRepositoryProvider(ClientComponent clientComponent) {
      this.clientComponent = clientComponent;
    }

    @Override
    public ReviewRepository get() {
      return Preconditions.checkNotNull(clientComponent.getReviewRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ProfileAccountRouter comes from featureProvider.provideProfileAccountRouter(). It is captured once by
   * ReviewManager and once by ModuleChannelBridge.
   */
  private static class ProfileAccountRouterProvider implements Provider<ProfileAccountRouter> {
    private final FeatureProvider featureProvider;

    ProfileAccountRouterProvider(FeatureProvider featureProvider) {
      this.featureProvider = featureProvider;
    }

    @Override
    public ProfileAccountRouter get() {
      return Preconditions.checkNotNull(featureProvider.provideProfileAccountRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * RefreshCallback comes from financeComponent.getRefreshCallback(). It is used only by the module
   * channel bridge.
   */
  private static class RefreshCallbackProvider implements Provider<RefreshCallback> {
    private final FinanceComponent financeComponent;

    RefreshCallbackProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public RefreshCallback get() {
      return Preconditions.checkNotNull(financeComponent.getRefreshCallback(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over financeComponent.getAccountCache() with no caching; only the module channel
   * bridge takes it.
   */
  private static class AccountCacheProvider implements Provider<AccountCache> {
    private final FinanceComponent financeComponent;

    AccountCacheProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public AccountCache get() {
      return Preconditions.checkNotNull(financeComponent.getAccountCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CompanySession comes from financeComponent.getCompanySession(). It is read once, when the module
   * channel bridge is first built.
   */
  private static class CompanySessionProvider implements Provider<CompanySession> {
    private final FinanceComponent financeComponent;

    CompanySessionProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
    public CompanySession get() {
      return Preconditions.checkNotNull(financeComponent.getCompanySession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CookieStore comes from clientComponent.getCookieStore(). A null result throws when the module
   * channel bridge is first built, not at startup.
   */
  private static class CookieStoreProvider implements Provider<CookieStore> {
    private final ClientComponent clientComponent;

    CookieStoreProvider(ClientComponent clientComponent) {
      this.clientComponent = clientComponent;
    }

    @Override
    public CookieStore get() {
      // Like every adapter here, it does not cache: a second get() calls clientComponent again.
      return Preconditions.checkNotNull(clientComponent.getCookieStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
