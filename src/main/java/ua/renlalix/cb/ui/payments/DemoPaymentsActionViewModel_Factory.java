package ua.renlalix.cb.ui.payments;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.payments.storage.PaymentsApi;
import app.resources.ResourceProvider;

import routing.PaymentsRouter;

import app.dialog.StringSelectionCallback;

import qa.d_2;

import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Builds DemoPaymentsActionViewModel from seven providers, one per constructor argument, keeping
 * no instance of its own.
 */
public final class DemoPaymentsActionViewModel_Factory implements d_2<DemoPaymentsActionViewModel> {
  private final a_2<AppContextProvider> appProvider;

  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<PaymentsRouter> paymentsRouterProvider;

  private final a_2<PaymentsApi> paymentsStorageProvider;

  private final a_2<ResourceProvider> resProvider;

  private final a_2<Company> companyProvider;

  /**
   * Despite its name this supplies the StringSelectionCallback argument, passed to the view model
   * as stringSelectionCallback.
   */
  private final a_2<StringSelectionCallback> paymentRemoveEventPipelinesProvider;

  public DemoPaymentsActionViewModel_Factory(a_2<AppContextProvider> appProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<PaymentsRouter> paymentsRouterProvider,
      a_2<PaymentsApi> paymentsStorageProvider, a_2<ResourceProvider> resProvider,
      a_2<Company> companyProvider,
      a_2<StringSelectionCallback> paymentRemoveEventPipelinesProvider) {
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
   * since several providers share no type check beyond a_2's parameter.
   */
  public static DemoPaymentsActionViewModel_Factory create(
      a_2<AppContextProvider> appProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<PaymentsRouter> paymentsRouterProvider,
      a_2<PaymentsApi> paymentsStorageProvider, a_2<ResourceProvider> resProvider,
      a_2<Company> companyProvider,
      a_2<StringSelectionCallback> paymentRemoveEventPipelinesProvider) {
    return new DemoPaymentsActionViewModel_Factory(appProvider, rootRouterProvider, paymentsRouterProvider, paymentsStorageProvider, resProvider, companyProvider, paymentRemoveEventPipelinesProvider);
  }

  /**
   * Builds a view model directly from resolved values, so it is usable without providers;
   * parameter order follows the view model constructor, not the parent's.
   */
  public static DemoPaymentsActionViewModel newInstance(AppContextProvider appContextProvider,
      ProfileAccountRouter rootRouter, PaymentsRouter paymentsRouter, PaymentsApi paymentsApi,
      ResourceProvider resProvider, Company company,
      StringSelectionCallback paymentRemoveEventPipelines) {
    return new DemoPaymentsActionViewModel(appContextProvider, rootRouter, paymentsRouter, paymentsApi, resProvider, company, paymentRemoveEventPipelines);
  }

  @Override
  public DemoPaymentsActionViewModel get() {
    return newInstance(appProvider.get(), rootRouterProvider.get(), paymentsRouterProvider.get(), paymentsStorageProvider.get(), resProvider.get(), companyProvider.get(), paymentRemoveEventPipelinesProvider.get());
  }
}
