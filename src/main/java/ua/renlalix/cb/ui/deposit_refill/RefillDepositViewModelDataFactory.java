/*
 * Dagger factory for RefillDepositViewModelData. Each get call takes the current fragment from its
 * provider and reads the data from that fragment's arguments through RefillDepositArgumentsMapper.
 * The result therefore reflects whatever arguments the fragment carries at that moment.
 */
package ua.renlalix.cb.ui.deposit_refill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import deposit.refill.RefillDepositFragment;

import javax.inject.Provider;

public final class RefillDepositViewModelDataFactory implements Factory<RefillDepositViewModelData> {

  private final RefillDepositArgumentsMapper mapper;

  private final Provider<RefillDepositFragment> fragmentProvider;

  public RefillDepositViewModelDataFactory(RefillDepositArgumentsMapper mapper,
      Provider<RefillDepositFragment> fragmentProvider) {
    this.mapper = mapper;
    this.fragmentProvider = fragmentProvider;
  }

  public static RefillDepositViewModelDataFactory create(RefillDepositArgumentsMapper mapper,
      Provider<RefillDepositFragment> fragmentProvider) {
    return new RefillDepositViewModelDataFactory(mapper, fragmentProvider);
  }

  public static RefillDepositViewModelData provideViewModelData(RefillDepositArgumentsMapper mapper,
      RefillDepositFragment fragment) {
    // A null from the mapper fails here with a NullPointerException carrying this message, instead
    // of reaching the view model.
    return Preconditions.checkNotNull(mapper.fromArguments(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefillDepositViewModelData get() {
    return provideViewModelData(mapper, fragmentProvider.get());
  }
}
