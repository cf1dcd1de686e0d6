/*
 * A Dagger Factory for PaymentsViewModelData. It reads the Company from its provider and delegates
 * construction to PaymentsModule.providePaymentsViewModelData.
 */
package ua.renlalix.cb.ui.payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.utils.rest.models.Company;

public final class PaymentsDataModule_ProvidePaymentsViewModelDataFactory implements Factory<PaymentsViewModelData> {
  private final PaymentsModule module;

  private final Provider<Company> companyProvider;

  public PaymentsDataModule_ProvidePaymentsViewModelDataFactory(PaymentsModule module,
      Provider<Company> companyProvider) {
    this.module = module;
    this.companyProvider = companyProvider;
  }

  @Override
  public PaymentsViewModelData get() {
    return providePaymentsViewModelData(module, companyProvider.get());
  }

  public static PaymentsDataModule_ProvidePaymentsViewModelDataFactory create(
      PaymentsModule module, Provider<Company> companyProvider) {
    return new PaymentsDataModule_ProvidePaymentsViewModelDataFactory(module, companyProvider);
  }

  public static PaymentsViewModelData providePaymentsViewModelData(PaymentsModule instance,
      Company company) {
    // If the module returns null, checkNotNull throws with this message instead of passing null
    // on.
    return Preconditions.checkNotNull(instance.providePaymentsViewModelData(company), "Cannot return null from a non-@Nullable @Provides method");
  }
}
