/*
 * Supplies the FeaContractEntity that the details view model is built with, reading it from the
 * fragment's arguments through FeaContractArgsReader.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.FeaContractEntity;

public final class FeaContractDetailsModule_ProvideFeaContractEntityFactory implements Factory<FeaContractEntity> {
  private final FeaContractArgsReader module;

  private final Provider<FeaContractDetailsFragment> fragmentProvider;

  public FeaContractDetailsModule_ProvideFeaContractEntityFactory(
      FeaContractArgsReader module,
      Provider<FeaContractDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FeaContractEntity get() {
    // The fragment is fetched from its provider on each get(), so the contract is re-read from
    // that fragment's current arguments every time.
    return provideFeaContractEntity(module, fragmentProvider.get());
  }

  public static FeaContractDetailsModule_ProvideFeaContractEntityFactory create(
      FeaContractArgsReader module,
      Provider<FeaContractDetailsFragment> fragmentProvider) {
    return new FeaContractDetailsModule_ProvideFeaContractEntityFactory(module, fragmentProvider);
  }

  public static FeaContractEntity provideFeaContractEntity(FeaContractArgsReader instance,
      FeaContractDetailsFragment fragment) {
    // A null result would become a NullPointerException with this message; readContract as shown
    // returns an entity or throws IllegalStateException for missing arguments.
    return Preconditions.checkNotNull(instance.readContract(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
