package ua.renlalix.cb.ui.deposit_refill;

import qa.d_2;
import qa.g_2;

import deposit.refill.RefillDepositFragment;

import vc.a_2;

/**
 * Supplies RefillDepositViewModelData from the current fragment's arguments each time get() is
 * called.
 */
public final class RefillDepositViewModelDataFactory implements d_2<RefillDepositViewModelData> {

  private final RefillDepositArgumentsMapper mapper;

  private final a_2<RefillDepositFragment> fragmentProvider;

  public RefillDepositViewModelDataFactory(RefillDepositArgumentsMapper mapper,
      a_2<RefillDepositFragment> fragmentProvider) {
    this.mapper = mapper;
    this.fragmentProvider = fragmentProvider;
  }

  public static RefillDepositViewModelDataFactory create(RefillDepositArgumentsMapper mapper,
      a_2<RefillDepositFragment> fragmentProvider) {
    return new RefillDepositViewModelDataFactory(mapper, fragmentProvider);
  }

  public static RefillDepositViewModelData provideViewModelData(RefillDepositArgumentsMapper mapper,
      RefillDepositFragment fragment) {
    // A null from the mapper is rejected with this message instead of being returned.
    return g_2.c(mapper.fromArguments(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefillDepositViewModelData get() {
    return provideViewModelData(mapper, fragmentProvider.get());
  }
}
