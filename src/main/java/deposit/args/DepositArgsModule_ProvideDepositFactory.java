package deposit.args;

import deposit2.LongateDepositFragment;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.core.entity.DepositEntity;

import vc.a_2;

/**
 * Supplies the deposit taken from the fragment's arguments.
 */
public final class DepositArgsModule_ProvideDepositFactory implements d_2<DepositEntity> {
  private final DepositArgsReader module;

  private final a_2<LongateDepositFragment> fragmentProvider;

  public DepositArgsModule_ProvideDepositFactory(
      DepositArgsReader module, a_2<LongateDepositFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositEntity get() {
    return provideDeposit(module, fragmentProvider.get());
  }

  public static DepositArgsModule_ProvideDepositFactory create(
      DepositArgsReader module, a_2<LongateDepositFragment> fragmentProvider) {
    return new DepositArgsModule_ProvideDepositFactory(module, fragmentProvider);
  }

  public static DepositEntity provideDeposit(DepositArgsReader instance, LongateDepositFragment fragment) {
    // Fails with this message when the deposit is missing from the arguments, rather than
    // injecting null.
    return g_2.c(
        instance.getDepositFrom(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
