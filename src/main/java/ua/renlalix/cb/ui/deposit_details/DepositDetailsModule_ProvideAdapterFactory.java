package ua.renlalix.cb.ui.deposit_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps DepositDetailsModule.provideAdapter and rejects a null result.
 */
public final class DepositDetailsModule_ProvideAdapterFactory implements Factory<DepositPagerAdapter> {
  public static DepositPagerAdapter provideAdapter(DepositDetailsModule instance,
      DepositDetailsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
