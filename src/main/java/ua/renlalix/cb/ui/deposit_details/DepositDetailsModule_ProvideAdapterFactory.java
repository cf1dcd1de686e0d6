package ua.renlalix.cb.ui.deposit_details;

import qa.d_2;
import qa.g_2;

/**
 * Wraps DepositDetailsModule.provideAdapter and rejects a null result.
 */
public final class DepositDetailsModule_ProvideAdapterFactory implements d_2<DepositPagerAdapter> {
  public static DepositPagerAdapter provideAdapter(DepositDetailsModule instance,
      DepositDetailsFragment fragment) {
    return g_2.c(instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
