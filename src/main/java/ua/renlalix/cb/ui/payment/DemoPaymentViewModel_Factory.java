/*
 * Builds DemoPaymentViewModel instances for Dagger. It holds one javax.inject Provider per
 * constructor dependency. Each call to get() asks every provider for a value and passes the
 * values, in constructor order, to newInstance. create() is the static entry point for wiring the
 * factory, and newInstance() lets callers build the model directly from ready values. Nothing is
 * cached, so each get() yields a new view model.
 */
package ua.renlalix.cb.ui.payment;

import dagger.internal.Factory;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import app.config.SessionData;

import app.navigation2.ProfileAccountRouter;

import app.context.AppContextProvider;

import app.color.StatusColorMapper;

import app.settings3.PaymentInfo;

import app.account.Privat24Api;

import payments.PaymentsClient;

import javax.inject.Provider;

import ua.renlalix.cb.utils.rest.models.Company;

public final class DemoPaymentViewModel_Factory implements Factory<DemoPaymentViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved on every get() rather
   * than once when the factory is built.
   */
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StatusColorMapper> statusColorMapperProvider;

  private final Provider<PaymentInfo> paymentInteractorProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<PaymentViewModelData> dataProvider;

  private final Provider<Company> companyProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public DemoPaymentViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionData> configProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<PaymentInfo> paymentInteractorProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<PaymentViewModelData> dataProvider,
      Provider<Company> companyProvider) {
    this.appProvider = appProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.configProvider = configProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.resourceProvider = resourceProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.paymentsClientProvider = paymentsClientProvider;
    this.dataProvider = dataProvider;
    this.companyProvider = companyProvider;
  }

  /**
   * Static entry point for wiring; it only forwards to the constructor.
   */
  public static DemoPaymentViewModel_Factory create(
      Provider<AppContextProvider> appProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<SessionData> configProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<PaymentInfo> paymentInteractorProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<PaymentsClient> paymentsClientProvider, Provider<PaymentViewModelData> dataProvider,
      Provider<Company> companyProvider) {
    return new DemoPaymentViewModel_Factory(appProvider, themeManagerProvider, configProvider, rootRouterProvider, resourceProvider, statusColorMapperProvider, paymentInteractorProvider, privat24ServiceProvider, paymentsClientProvider, dataProvider, companyProvider);
  }

  /**
   * Passes the eleven values in the order DemoPaymentViewModel's constructor declares them. If
   * that constructor's parameters change, this call and get() must change with it.
   */
  public static DemoPaymentViewModel newInstance(AppContextProvider app,
      ThemeManager themeManager, SessionData config, ProfileAccountRouter rootRouter,
      ResourceProvider resourceProvider, StatusColorMapper statusColorMapper,
      PaymentInfo paymentInteractor, Privat24Api privat24Service, PaymentsClient paymentsClient,
      PaymentViewModelData data, Company company) {
    return new DemoPaymentViewModel(app, themeManager, config, rootRouter, resourceProvider, statusColorMapper, paymentInteractor, privat24Service, paymentsClient, data, company);
  }

  /**
   * Calls get() on all eleven providers in constructor order. Whether a provider hands back a
   * shared or a fresh object depends on its binding, but the DemoPaymentViewModel returned is new
   * on each call.
   */
  @Override
  public DemoPaymentViewModel get() {
    return newInstance(appProvider.get(), themeManagerProvider.get(), configProvider.get(), rootRouterProvider.get(), resourceProvider.get(), statusColorMapperProvider.get(), paymentInteractorProvider.get(), privat24ServiceProvider.get(), paymentsClientProvider.get(), dataProvider.get(), companyProvider.get());
  }
}
