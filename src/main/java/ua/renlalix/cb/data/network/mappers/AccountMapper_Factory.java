/*
 * Dagger factory whose only dependency is a provider of AmountFormatMapper. The static create and
 * the constructor are interchangeable ways to build it. get() is the single place where the
 * provider is read and an AccountMapper constructed.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new AccountMapper on every get(), handing it the current
 * AmountFormatMapper from the provider.
 */
public final class AccountMapper_Factory implements Factory<AccountMapper> {
  /**
   * Stored once and never replaced; it is read only in get().
   */
  private final Provider<AmountFormatMapper> amountFormatterProvider;

  public AccountMapper_Factory(Provider<AmountFormatMapper> amountFormatterProvider) {
    this.amountFormatterProvider = amountFormatterProvider;
  }

  public static AccountMapper_Factory create(Provider<AmountFormatMapper> amountFormatterProvider) {
    return new AccountMapper_Factory(amountFormatterProvider);
  }

  @Override
  public AccountMapper get() {
    // The provider is queried per call, so each mapper receives whatever instance the provider
    // supplies at that moment.
    return new AccountMapper(amountFormatterProvider.get());
  }
}
