package ua.renlalix.cb.ui.deposit_details;

import ua.renlalix.cb.core.entity.DepositEntity;

import qa.d_2;
import qa.g_2;

import vc.a_2;

/**
 * Provides the deposit through DepositDetailsModule, reading the fragment from its provider on
 * every get().
 */
public final class DepositDetailsModule_ProvideDepositEntityFactory implements d_2<DepositEntity> {
  private final DepositDetailsModule module;

  private final a_2<DepositDetailsFragment> fragmentProvider;

  public DepositDetailsModule_ProvideDepositEntityFactory(DepositDetailsModule module,
      a_2<DepositDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositEntity get() {
    return provideDepositEntity(module, fragmentProvider.get());
  }

  public static DepositDetailsModule_ProvideDepositEntityFactory create(
      DepositDetailsModule module, a_2<DepositDetailsFragment> fragmentProvider) {
    return new DepositDetailsModule_ProvideDepositEntityFactory(module, fragmentProvider);
  }

  public static DepositEntity provideDepositEntity(DepositDetailsModule instance,
      DepositDetailsFragment fragment) {
    // A null deposit from the module is rejected here with this message, not passed on.
    return g_2.c(instance.provideDepositEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
