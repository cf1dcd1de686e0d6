/*
 * Builds DepositStatementsViewModel from four providers, one per constructor argument. create and
 * the constructor only store the providers. get resolves every provider at call time and passes
 * the values, in constructor order, to newInstance, so each get returns a new view model.
 */
package ua.renlalix.cb.ui.deposit_details.statements;

import app.analytics.SessionClient;
import app.config.SessionData;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.DepositEntity;

public final class DepositStatementsViewModel_Factory implements Factory<DepositStatementsViewModel> {
  /**
   * Providers, not values, are kept, so the dependencies are fetched on each get call.
   */
  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<DepositEntity> depositEntityProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<SessionData> configProvider;

  public DepositStatementsViewModel_Factory(
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<DepositEntity> depositEntityProvider, Provider<SessionClient> analyticsProvider,
      Provider<SessionData> configProvider) {
    this.depositsStorageProvider = depositsStorageProvider;
    this.depositEntityProvider = depositEntityProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static DepositStatementsViewModel_Factory create(
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<DepositEntity> depositEntityProvider, Provider<SessionClient> analyticsProvider,
      Provider<SessionData> configProvider) {
    return new DepositStatementsViewModel_Factory(depositsStorageProvider, depositEntityProvider, analyticsProvider, configProvider);
  }

  /**
   * Lets callers construct from plain values without any providers.
   */
  public static DepositStatementsViewModel newInstance(DepositsStorage depositsStorage,
      DepositEntity depositEntity, SessionClient analytics, SessionData config) {
    return new DepositStatementsViewModel(depositsStorage, depositEntity, analytics, config);
  }

  @Override
  public DepositStatementsViewModel get() {
    // The argument order must match the constructor: storage, deposit, analytics, then config.
    return newInstance(depositsStorageProvider.get(), depositEntityProvider.get(), analyticsProvider.get(), configProvider.get());
  }
}
