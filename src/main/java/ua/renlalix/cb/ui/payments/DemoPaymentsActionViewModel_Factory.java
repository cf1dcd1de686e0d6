/*
 * Builds DemoPaymentsActionViewModel instances for Dagger. The factory holds one Provider per
 * constructor argument, and each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the view model constructor. The constructor and create both just store
 * the providers. newInstance can also be called directly with values already resolved, skipping
 * the providers.
 */
package ua.renlalix.cb.ui.payments;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.payments.storage.PaymentsApi;
import app.resources.ResourceProvider;

import app.navigation4.PaymentsRouter;

import app.dialog.StringSelectionCallback;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class DemoPaymentsActionViewModel_Factory implements Factory<DemoPaymentsActionViewModel> {
  /**
   * Some field names do not match the types they hold: paymentsStorageProvider supplies a
   * PaymentsApi and paymentRemoveEventPipelinesProvider a StringSelectionCallback, so match fields
   * by position and type rather than by name.
   */
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<PaymentsRouter> paymentsRouterProvider;

  private final Provider<PaymentsApi> paymentsStorageProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<Company> companyProvider;

  private final Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider;

  public DemoPaymentsActionViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsRouter> paymentsRouterProvider,
      Provider<PaymentsApi> paymentsStorageProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider) {
    this.appProvider = appProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
    this.paymentsStorageProvider = paymentsStorageProvider;
    this.resProvider = resProvider;
    this.companyProvider = companyProvider;
    this.paymentRemoveEventPipelinesProvider = paymentRemoveEventPipelinesProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order must match it exactly,
   * since several providers share no type check beyond Provider's parameter.
   */
  public static DemoPaymentsActionViewModel_Factory create(
      Provider<AppContextProvider> appProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsRouter> paymentsRouterProvider,
      Provider<PaymentsApi> paymentsStorageProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider) {
    return new DemoPaymentsActionViewModel_Factory(appProvider, rootRouterProvider, paymentsRouterProvider, paymentsStorageProvider, resProvider, companyProvider, paymentRemoveEventPipelinesProvider);
  }

  /**
   * Takes its arguments in the DemoPaymentsActionViewModel constructor's order and forwards them
   * unchanged. Any change to that constructor's parameters must be mirrored here, in create and in
   * get.
   */
  public static DemoPaymentsActionViewModel newInstance(AppContextProvider appContextProvider,
      ProfileAccountRouter rootRouter, PaymentsRouter paymentsRouter, PaymentsApi paymentsApi,
      ResourceProvider resProvider, Company company,
      StringSelectionCallback paymentRemoveEventPipelines) {
    return new DemoPaymentsActionViewModel(appContextProvider, rootRouter, paymentsRouter, paymentsApi, resProvider, company, paymentRemoveEventPipelines);
  }

  @Override
  public DemoPaymentsActionViewModel get() {
    // Every provider is queried on each call, so whether two view models share a Company or a
    // router depends on how those providers are scoped, not on this factory. A provider that
    // throws aborts construction.
    return newInstance(appProvider.get(), rootRouterProvider.get(), paymentsRouterProvider.get(), paymentsStorageProvider.get(), resProvider.get(), companyProvider.get(), paymentRemoveEventPipelinesProvider.get());
  }
}
