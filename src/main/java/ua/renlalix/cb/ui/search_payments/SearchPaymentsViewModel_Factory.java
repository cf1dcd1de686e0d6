/*
 * Dagger factory for SearchPaymentsViewModel, holding one Provider per constructor parameter in
 * the constructor's order. Each get() builds a new ViewModel, and because that constructor writes
 * the tab and the period into paymentsStorage, every call also resets those values on whatever
 * storage instance the provider returns.
 */
package ua.renlalix.cb.ui.search_payments;

import dagger.internal.Factory;

import app.analytics.SessionClient;
import app.navigation2.ProfileAccountRouter;
import app.payments.storage.PaymentsApi;

import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class SearchPaymentsViewModel_Factory implements Factory<SearchPaymentsViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<Company> companyProvider;

  private final Provider<PaymentsApi> paymentsStorageProvider;

  private final Provider<PeriodEntity> periodEntityProvider;

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public SearchPaymentsViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<SessionClient> analyticsProvider, Provider<Company> companyProvider,
      Provider<PaymentsApi> paymentsStorageProvider,
      Provider<PeriodEntity> periodEntityProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.analyticsProvider = analyticsProvider;
    this.companyProvider = companyProvider;
    this.paymentsStorageProvider = paymentsStorageProvider;
    this.periodEntityProvider = periodEntityProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static SearchPaymentsViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<SessionClient> analyticsProvider,
      Provider<Company> companyProvider, Provider<PaymentsApi> paymentsStorageProvider,
      Provider<PeriodEntity> periodEntityProvider) {
    return new SearchPaymentsViewModel_Factory(rootRouterProvider, analyticsProvider, companyProvider, paymentsStorageProvider, periodEntityProvider);
  }

  /**
   * Builds the ViewModel from concrete values. The parameter order must match the
   * SearchPaymentsViewModel constructor, and the periodEntity passed here becomes both the field
   * value and the period written to storage.
   */
  public static SearchPaymentsViewModel newInstance(ProfileAccountRouter rootRouter,
      SessionClient analytics, Company company, PaymentsApi paymentsStorage,
      PeriodEntity periodEntity) {
    return new SearchPaymentsViewModel(rootRouter, analytics, company, paymentsStorage, periodEntity);
  }

  @Override
  public SearchPaymentsViewModel get() {
    // Calls get() once on each of the five providers per invocation. A shared paymentsStorage
    // between ViewModels happens only if its Provider returns the same instance.
    return newInstance(rootRouterProvider.get(), analyticsProvider.get(), companyProvider.get(), paymentsStorageProvider.get(), periodEntityProvider.get());
  }
}
