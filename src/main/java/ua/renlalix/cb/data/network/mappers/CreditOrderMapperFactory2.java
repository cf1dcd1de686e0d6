package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new AccountMapper on every get(), handing it the current
 * AmountFormatMapper from the provider.
 */
public final class CreditOrderMapperFactory2 implements Factory<AccountMapper> {
  private final Provider<AmountFormatMapper> amountFormatterProvider;

  public CreditOrderMapperFactory2(Provider<AmountFormatMapper> amountFormatterProvider) {
    this.amountFormatterProvider = amountFormatterProvider;
  }

  public static CreditOrderMapperFactory2 create(Provider<AmountFormatMapper> amountFormatterProvider) {
    return new CreditOrderMapperFactory2(amountFormatterProvider);
  }

  @Override
  public AccountMapper get() {
    // The provider is queried per call, so each mapper receives whatever instance the provider
    // supplies at that moment.
    return new AccountMapper(amountFormatterProvider.get());
  }
}
