/*
 * Builds FeaContractDetailsViewModel through dagger from two providers, a contracts client and the
 * contract entity, reading both on each get() and passing them to newInstance, which calls the
 * constructor.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import client.FeaContractsClient;

import ua.renlalix.cb.core.entity.FeaContractEntity;

public final class FeaContractDetailsViewModel_Factory implements Factory<FeaContractDetailsViewModel> {
  private final Provider<FeaContractsClient> telteTorClientProvider;

  private final Provider<FeaContractEntity> feaContractEntityProvider;

  public FeaContractDetailsViewModel_Factory(
      Provider<FeaContractsClient> telteTorClientProvider,
      Provider<FeaContractEntity> feaContractEntityProvider) {
    this.telteTorClientProvider = telteTorClientProvider;
    this.feaContractEntityProvider = feaContractEntityProvider;
  }

  @Override
  public FeaContractDetailsViewModel get() {
    return newInstance(telteTorClientProvider.get(), feaContractEntityProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved before get() is called.
   */
  public static FeaContractDetailsViewModel_Factory create(
      Provider<FeaContractsClient> telteTorClientProvider,
      Provider<FeaContractEntity> feaContractEntityProvider) {
    return new FeaContractDetailsViewModel_Factory(telteTorClientProvider, feaContractEntityProvider);
  }

  /**
   * Takes ready dependencies for callers without providers; the contract passed here is the one
   * loadDetails queries for the view model's whole life.
   */
  public static FeaContractDetailsViewModel newInstance(FeaContractsClient telteTorClient,
      FeaContractEntity feaContractEntity) {
    return new FeaContractDetailsViewModel(telteTorClient, feaContractEntity);
  }
}
