/*
 * Supplies the DepositRateEntity from the fragment's arguments by delegating to
 * DepositArgumentsModule.provideDepositRate with the fragment the provider returns on each get().
 * A fragment without arguments makes the module throw IllegalArgumentException. A Bundle without
 * the rate key yields null, which checkNotNull turns into a NullPointerException carrying the
 * message.
 */
package ua.renlalix.cb.ui.deposit_new;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import deposit4.DepositNewFragment;

import ua.renlalix.cb.core.entity.DepositRateEntity;
import javax.inject.Provider;

public final class ProvideDepositRateFactory implements Factory<DepositRateEntity> {
  private final DepositArgumentsModule module;

  private final Provider<DepositNewFragment> fragmentProvider;

  public ProvideDepositRateFactory(DepositArgumentsModule module,
      Provider<DepositNewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositRateEntity get() {
    return proxyProvideDepositRate(module, fragmentProvider.get());
  }

  public static ProvideDepositRateFactory create(DepositArgumentsModule module,
      Provider<DepositNewFragment> fragmentProvider) {
    return new ProvideDepositRateFactory(module, fragmentProvider);
  }

  public static DepositRateEntity proxyProvideDepositRate(DepositArgumentsModule instance,
      DepositNewFragment fragment) {
    return Preconditions.checkNotNull(instance.provideDepositRate(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
