/*
 * Creates DepositDetailsViewModel from three providers, one each for the storage, the company and
 * the deposit.
 */
package ua.renlalix.cb.ui.deposit_details;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class DepositDetailsViewModel_Factory implements Factory<DepositDetailsViewModel> {
  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<Company> companyProvider;

  private final Provider<DepositEntity> depositEntityProvider;

  public DepositDetailsViewModel_Factory(Provider<DepositsStorage> depositsStorageProvider,
      Provider<Company> companyProvider, Provider<DepositEntity> depositEntityProvider) {
    this.depositsStorageProvider = depositsStorageProvider;
    this.companyProvider = companyProvider;
    this.depositEntityProvider = depositEntityProvider;
  }

  /**
   * Calls each provider once per get(), in constructor order, so every call builds a new view
   * model from the values the providers return at that moment.
   */
  @Override
  public DepositDetailsViewModel get() {
    return newInstance(depositsStorageProvider.get(), companyProvider.get(), depositEntityProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get().
   */
  public static DepositDetailsViewModel_Factory create(
      Provider<DepositsStorage> depositsStorageProvider, Provider<Company> companyProvider,
      Provider<DepositEntity> depositEntityProvider) {
    return new DepositDetailsViewModel_Factory(depositsStorageProvider, companyProvider, depositEntityProvider);
  }

  /**
   * Builds the view model directly from values already at hand, without going through the
   * providers.
   */
  public static DepositDetailsViewModel newInstance(DepositsStorage depositsStorage,
      Company company, DepositEntity depositEntity) {
    return new DepositDetailsViewModel(depositsStorage, company, depositEntity);
  }
}
