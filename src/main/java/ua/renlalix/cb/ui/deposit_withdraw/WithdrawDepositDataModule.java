/*
 * Supplies the screen's WithdrawDepositViewModelData on demand. get asks the fragment provider for
 * the current fragment and passes it with the reader to provideData, which reads the fragment
 * arguments and rejects a null result.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ui.deposit_withdraw.WithdrawDepositFragment;

public final class WithdrawDepositDataModule implements Factory<WithdrawDepositViewModelData> {
  private final WithdrawDepositDataReader dataReader;

  private final Provider<WithdrawDepositFragment> fragmentProvider;

  public WithdrawDepositDataModule(WithdrawDepositDataReader dataReader,
      Provider<WithdrawDepositFragment> fragmentProvider) {
    this.dataReader = dataReader;
    this.fragmentProvider = fragmentProvider;
  }

  public static WithdrawDepositDataModule create(WithdrawDepositDataReader dataReader,
      Provider<WithdrawDepositFragment> fragmentProvider) {
    return new WithdrawDepositDataModule(dataReader, fragmentProvider);
  }

  /**
   * Throws with the given message if the reader returns null, so a caller of this method never
   * receives null.
   */
  public static WithdrawDepositViewModelData provideData(WithdrawDepositDataReader dataReader,
      WithdrawDepositFragment fragment) {
    return Preconditions.checkNotNull(dataReader.fromArguments(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WithdrawDepositViewModelData get() {
    // The fragment is resolved at each get call, so the data reflects the arguments of whichever
    // fragment the provider returns at that moment.
    return provideData(dataReader, fragmentProvider.get());
  }
}
