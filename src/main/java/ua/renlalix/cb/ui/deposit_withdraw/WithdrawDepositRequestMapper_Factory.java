/*
 * Creates WithdrawDepositRequestMapper instances for injection, taking the AmountFormatMapper from
 * its provider at each get call.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import dagger.internal.Factory;
import javax.inject.Provider;

import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;

public final class WithdrawDepositRequestMapper_Factory implements Factory<WithdrawDepositRequestMapper> {
  private final Provider<AmountFormatMapper> bigDecimalMapperProvider;

  public WithdrawDepositRequestMapper_Factory(
      Provider<AmountFormatMapper> bigDecimalMapperProvider) {
    this.bigDecimalMapperProvider = bigDecimalMapperProvider;
  }

  public static WithdrawDepositRequestMapper_Factory create(
      Provider<AmountFormatMapper> bigDecimalMapperProvider) {
    return new WithdrawDepositRequestMapper_Factory(bigDecimalMapperProvider);
  }

  /**
   * Static entry point that builds a mapper directly from an AmountFormatMapper that is already
   * resolved; get delegates here.
   */
  public static WithdrawDepositRequestMapper newInstance(AmountFormatMapper bigDecimalMapper) {
    return new WithdrawDepositRequestMapper(bigDecimalMapper);
  }

  @Override
  public WithdrawDepositRequestMapper get() {
    // The provider is resolved at each call, so a fresh mapper is built for every get.
    return newInstance(bigDecimalMapperProvider.get());
  }
}
