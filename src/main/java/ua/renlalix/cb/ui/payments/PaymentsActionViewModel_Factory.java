/*
 * A Dagger Factory for PaymentsActionViewModel. It holds one Provider per constructor argument and
 * passes the values in the constructor's order: app, rootRouter, paymentsStorage, paymentsRouter,
 * resProvider, company and paymentRemoveEventPipelines. The static create method wraps the
 * providers, and newInstance builds the ViewModel from plain values.
 */
package ua.renlalix.cb.ui.payments;

import app.dialog.StringSelectionCallback;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import app.navigation4.PaymentsRouter;

import app.payments.storage.PaymentsApi;

import ua.renlalix.cb.utils.rest.models.Company;

public final class PaymentsActionViewModel_Factory implements Factory<PaymentsActionViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<PaymentsApi> paymentsStorageProvider;

  private final Provider<PaymentsRouter> paymentsRouterProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, but it still holds a Provider of
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resProvider;

  private final Provider<Company> companyProvider;

  private final Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider;

  public PaymentsActionViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsApi> paymentsStorageProvider,
      Provider<PaymentsRouter> paymentsRouterProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider) {
    this.appProvider = appProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.paymentsStorageProvider = paymentsStorageProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
    this.resProvider = resProvider;
    this.companyProvider = companyProvider;
    this.paymentRemoveEventPipelinesProvider = paymentRemoveEventPipelinesProvider;
  }

  @Override
  public PaymentsActionViewModel get() {
    // Each call reads all seven providers again and builds a new ViewModel, so get never returns a
    // shared instance itself.
    return newInstance(appProvider.get(), rootRouterProvider.get(), paymentsStorageProvider.get(), paymentsRouterProvider.get(), resProvider.get(), companyProvider.get(), paymentRemoveEventPipelinesProvider.get());
  }

  public static PaymentsActionViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsApi> paymentsStorageProvider,
      Provider<PaymentsRouter> paymentsRouterProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider) {
    return new PaymentsActionViewModel_Factory(appProvider, rootRouterProvider, paymentsStorageProvider, paymentsRouterProvider, resProvider, companyProvider, paymentRemoveEventPipelinesProvider);
  }

  public static PaymentsActionViewModel newInstance(AppContextProvider app,
      ProfileAccountRouter rootRouter, PaymentsApi paymentsStorage, PaymentsRouter paymentsRouter,
      ResourceProvider resProvider, Company company,
      StringSelectionCallback paymentRemoveEventPipelines) {
    // The argument order must match the PaymentsActionViewModel constructor, because several of
    // the parameter types are unrelated and nothing else aligns them.
    return new PaymentsActionViewModel(app, rootRouter, paymentsStorage, paymentsRouter, resProvider, company, paymentRemoveEventPipelines);
  }
}
