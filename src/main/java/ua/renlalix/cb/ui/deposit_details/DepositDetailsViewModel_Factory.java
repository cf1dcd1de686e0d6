package ua.renlalix.cb.ui.deposit_details;

import storage.DepositsStorage;

import qa.d_2;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Builds a DepositDetailsViewModel, resolving each dependency from its provider at every get()
 * call, so each call yields a new view model.
 */
public final class DepositDetailsViewModel_Factory implements d_2<DepositDetailsViewModel> {
  private final a_2<DepositsStorage> depositsStorageProvider;

  private final a_2<Company> companyProvider;

  private final a_2<DepositEntity> depositEntityProvider;

  public DepositDetailsViewModel_Factory(a_2<DepositsStorage> depositsStorageProvider,
      a_2<Company> companyProvider, a_2<DepositEntity> depositEntityProvider) {
    this.depositsStorageProvider = depositsStorageProvider;
    this.companyProvider = companyProvider;
    this.depositEntityProvider = depositEntityProvider;
  }

  @Override
  public DepositDetailsViewModel get() {
    // Providers are read in constructor order: storage, company, deposit.
    return newInstance(depositsStorageProvider.get(), companyProvider.get(), depositEntityProvider.get());
  }

  public static DepositDetailsViewModel_Factory create(
      a_2<DepositsStorage> depositsStorageProvider, a_2<Company> companyProvider,
      a_2<DepositEntity> depositEntityProvider) {
    return new DepositDetailsViewModel_Factory(depositsStorageProvider, companyProvider, depositEntityProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the dependencies.
   */
  public static DepositDetailsViewModel newInstance(DepositsStorage depositsStorage,
      Company company, DepositEntity depositEntity) {
    return new DepositDetailsViewModel(depositsStorage, company, depositEntity);
  }
}
