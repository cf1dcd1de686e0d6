/*
 * Wraps DepositDetailsModule.provideDepositEntity as a Factory, reading the deposit from the
 * fragment's arguments each time get() is called.
 */
package ua.renlalix.cb.ui.deposit_details;

import ua.renlalix.cb.core.entity.DepositEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositDetailsModule_ProvideDepositEntityFactory implements Factory<DepositEntity> {
  private final DepositDetailsModule module;

  private final Provider<DepositDetailsFragment> fragmentProvider;

  public DepositDetailsModule_ProvideDepositEntityFactory(DepositDetailsModule module,
      Provider<DepositDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositEntity get() {
    return provideDepositEntity(module, fragmentProvider.get());
  }

  public static DepositDetailsModule_ProvideDepositEntityFactory create(
      DepositDetailsModule module, Provider<DepositDetailsFragment> fragmentProvider) {
    return new DepositDetailsModule_ProvideDepositEntityFactory(module, fragmentProvider);
  }

  public static DepositEntity provideDepositEntity(DepositDetailsModule instance,
      DepositDetailsFragment fragment) {
    // If the arguments hold no entry under DepositEntity.TAG, the module returns null and this
    // check throws with the message shown; a fragment with no arguments at all fails earlier,
    // inside the module.
    return Preconditions.checkNotNull(instance.provideDepositEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
