/*
 * Wraps DepositDetailsModule.provideAdapter as a Factory. Each get() takes the current fragment
 * from the provider and asks the module for a DepositPagerAdapter.
 */
package ua.renlalix.cb.ui.deposit_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositDetailsModule_ProvideAdapterFactory implements Factory<DepositPagerAdapter> {
  private final DepositDetailsModule module;

  private final Provider<DepositDetailsFragment> fragmentProvider;

  public DepositDetailsModule_ProvideAdapterFactory(DepositDetailsModule module,
      Provider<DepositDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DepositPagerAdapter get() {
    // The module builds a new adapter on every call, so no instance is cached here.
    return provideAdapter(module, fragmentProvider.get());
  }

  public static DepositDetailsModule_ProvideAdapterFactory create(
      DepositDetailsModule module, Provider<DepositDetailsFragment> fragmentProvider) {
    return new DepositDetailsModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  public static DepositPagerAdapter provideAdapter(DepositDetailsModule instance,
      DepositDetailsFragment fragment) {
    // A null adapter from the module fails here with the message shown instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
