/*
 * Supplies the DepositEntity for dependency injection by taking a LongateDepositFragment from its
 * provider and reading the deposit from that fragment's arguments through DepositArgsReader. A
 * null result is turned into an exception rather than injected.
 */
package deposit.args;

import deposit2.LongateDepositFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.DepositEntity;

import javax.inject.Provider;

public final class DepositArgsModule_ProvideDepositFactory implements Factory<DepositEntity> {
  private final DepositArgsReader module;

  private final Provider<LongateDepositFragment> fragmentProvider;

  public DepositArgsModule_ProvideDepositFactory(
      DepositArgsReader module, Provider<LongateDepositFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositEntity get() {
    // A fragment is fetched from the provider on every call, so each get reads the arguments
    // again.
    return provideDeposit(module, fragmentProvider.get());
  }

  public static DepositArgsModule_ProvideDepositFactory create(
      DepositArgsReader module, Provider<LongateDepositFragment> fragmentProvider) {
    return new DepositArgsModule_ProvideDepositFactory(module, fragmentProvider);
  }

  public static DepositEntity provideDeposit(DepositArgsReader instance, LongateDepositFragment fragment) {
    // Throws NullPointerException with this message when the arguments hold no deposit under the
    // tag.
    return Preconditions.checkNotNull(
        instance.getDepositFrom(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
