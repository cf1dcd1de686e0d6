/*
 * Builds CompanyNavigationViewModel instances for Dagger from six providers, one for each
 * constructor argument. create wraps the providers in a factory, get resolves every provider once
 * in constructor order, and newInstance performs the plain constructor call. Each get call
 * therefore builds a new view model from whatever the providers return at that moment.
 */
package ua.renlalix.cb.ui.company;

import app.account.Privat24Api;
import app.config.CompanySession;
import app.dialog.PaymentCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects, so nothing is looked up until get is called.
 */
public final class CompanyNavigationViewModel_Factory implements Factory<CompanyNavigationViewModel> {
  private final Provider<Company> companyProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentCallback> creditRepayPaymentEventPipelinesProvider;

  public CompanyNavigationViewModel_Factory(Provider<Company> companyProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentCallback> creditRepayPaymentEventPipelinesProvider) {
    this.companyProvider = companyProvider;
    this.routerProvider = routerProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.resourceProvider = resourceProvider;
    this.creditRepayPaymentEventPipelinesProvider = creditRepayPaymentEventPipelinesProvider;
  }

  @Override
  public CompanyNavigationViewModel get() {
    // All six providers are resolved here, each one a single time per call, so the constructor
    // receives concrete objects and runs its session check and stream subscription immediately.
    return newInstance(companyProvider.get(), routerProvider.get(), companyIdStorageProvider.get(), privat24ServiceProvider.get(), resourceProvider.get(), creditRepayPaymentEventPipelinesProvider.get());
  }

  /**
   * Static entry point that Dagger uses to build the factory; it only stores the providers.
   */
  public static CompanyNavigationViewModel_Factory create(
      Provider<Company> companyProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PaymentCallback> creditRepayPaymentEventPipelinesProvider) {
    return new CompanyNavigationViewModel_Factory(companyProvider, routerProvider, companyIdStorageProvider, privat24ServiceProvider, resourceProvider, creditRepayPaymentEventPipelinesProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static CompanyNavigationViewModel newInstance(Company company, ProfileAccountRouter router,
      CompanySession companyIdStorage, Privat24Api privat24Service,
      ResourceProvider resourceProvider, PaymentCallback creditRepayPaymentEventPipelines) {
    return new CompanyNavigationViewModel(company, router, companyIdStorage, privat24Service, resourceProvider, creditRepayPaymentEventPipelines);
  }
}
