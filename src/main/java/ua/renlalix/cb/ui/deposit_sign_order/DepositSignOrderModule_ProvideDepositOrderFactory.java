/*
 * Produces the deposit order for injection by passing the fragment from its provider to the
 * module. Each get fetches the fragment and reads its arguments again, so nothing is cached here.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.DepositOrderEntity;

import javax.inject.Provider;

public final class DepositSignOrderModule_ProvideDepositOrderFactory implements Factory<DepositOrderEntity> {
  private final DepositSignOrderModule module;

  private final Provider<DepositSignOrderFragment> fragmentProvider;

  public DepositSignOrderModule_ProvideDepositOrderFactory(DepositSignOrderModule module,
      Provider<DepositSignOrderFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositOrderEntity get() {
    // The fragment is resolved on every call, so the current arguments are always the ones read.
    return provideDepositOrder(module, fragmentProvider.get());
  }

  public static DepositSignOrderModule_ProvideDepositOrderFactory create(
      DepositSignOrderModule module, Provider<DepositSignOrderFragment> fragmentProvider) {
    return new DepositSignOrderModule_ProvideDepositOrderFactory(module, fragmentProvider);
  }

  public static DepositOrderEntity provideDepositOrder(DepositSignOrderModule instance,
      DepositSignOrderFragment fragment) {
    // A null from the module, for example a bundle without ARG_DEPOSIT_ORDER, fails here with this
    // message instead of reaching the view model as null.
    return Preconditions.checkNotNull(instance.provideDepositOrder(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
