package ua.renlalix.cb.presentation.ui.fea.contracts.details;

import qa.d_2;

import qa.g_2;

import vc.a_2;

import ua.renlalix.cb.core.entity.FeaContractEntity;

/**
 * Provides the contract read from the fragment arguments for the details view model.
 */
public final class FeaContractDetailsModule_ProvideFeaContractEntityFactory implements d_2<FeaContractEntity> {
  private final FeaContractArgsReader module;

  private final a_2<FeaContractDetailsFragment> fragmentProvider;

  public FeaContractDetailsModule_ProvideFeaContractEntityFactory(
      FeaContractArgsReader module,
      a_2<FeaContractDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FeaContractEntity get() {
    return provideFeaContractEntity(module, fragmentProvider.get());
  }

  public static FeaContractDetailsModule_ProvideFeaContractEntityFactory create(
      FeaContractArgsReader module,
      a_2<FeaContractDetailsFragment> fragmentProvider) {
    return new FeaContractDetailsModule_ProvideFeaContractEntityFactory(module, fragmentProvider);
  }

  public static FeaContractEntity provideFeaContractEntity(FeaContractArgsReader instance,
      FeaContractDetailsFragment fragment) {
    // readContract never returns null: it either throws or builds a new entity, so this check only
    // guards the contract.
    return g_2.c(instance.readContract(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
