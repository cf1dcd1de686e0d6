/*
 * Dagger factory that builds a PaymentsTabViewModel from a Company provider and a
 * PaymentTabsSource provider. get asks both providers on every call and returns a new view model
 * each time. newInstance builds one directly from values already at hand, and create only wraps
 * the providers.
 */
package ua.renlalix.cb.ui.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.PaymentTabsSource;

import ua.renlalix.cb.utils.rest.models.Company;

public final class PaymentsTabViewModel_Factory implements Factory<PaymentsTabViewModel> {
  private final Provider<Company> companyProvider;

  private final Provider<PaymentTabsSource> settingsClientProvider;

  public PaymentsTabViewModel_Factory(Provider<Company> companyProvider,
      Provider<PaymentTabsSource> settingsClientProvider) {
    this.companyProvider = companyProvider;
    this.settingsClientProvider = settingsClientProvider;
  }

  @Override
  public PaymentsTabViewModel get() {
    return newInstance(companyProvider.get(), settingsClientProvider.get());
  }

  public static PaymentsTabViewModel_Factory create(Provider<Company> companyProvider,
      Provider<PaymentTabsSource> settingsClientProvider) {
    return new PaymentsTabViewModel_Factory(companyProvider, settingsClientProvider);
  }

  public static PaymentsTabViewModel newInstance(Company company, PaymentTabsSource settingsClient) {
    return new PaymentsTabViewModel(company, settingsClient);
  }
}
