/*
 * Supplies the DepositRatesEntity read from the fragment's arguments through
 * DepositArgumentsModule.provideDepositRates, resolving the fragment from its provider on every
 * get() and caching nothing.
 */
package ua.renlalix.cb.ui.deposit_new;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import deposit4.DepositNewFragment;

import ua.renlalix.cb.core.entity.DepositRatesEntity;
import javax.inject.Provider;

public final class ProvideDepositRatesFactory implements Factory<DepositRatesEntity> {
  private final DepositArgumentsModule module;

  private final Provider<DepositNewFragment> fragmentProvider;

  public ProvideDepositRatesFactory(DepositArgumentsModule module,
      Provider<DepositNewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositRatesEntity get() {
    return proxyProvideDepositRates(module, fragmentProvider.get());
  }

  public static ProvideDepositRatesFactory create(DepositArgumentsModule module,
      Provider<DepositNewFragment> fragmentProvider) {
    return new ProvideDepositRatesFactory(module, fragmentProvider);
  }

  public static DepositRatesEntity proxyProvideDepositRates(DepositArgumentsModule instance,
      DepositNewFragment fragment) {
    // A missing rates key gives null, which checkNotNull rejects with a NullPointerException; an
    // absent arguments Bundle has already failed inside the module with IllegalArgumentException.
    return Preconditions.checkNotNull(instance.provideDepositRates(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
