/*
 * Builds a CreditDealDetailsMapper3 from four providers: credit detail labels, currency mapper,
 * short date mapper and amount formatter. The providers are held as given, and each get queries
 * all four once and constructs a new mapper.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditDetailsLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new CreditDealDetailsMapper3 on each get call from four providers.
 */
public final class CreditDealDetailsMapper3_Factory implements Factory<CreditDealDetailsMapper3> {
  /**
   * Each field keeps the Provider itself rather than a resolved value, so the lookup is deferred
   * to every get call.
   */
  private final Provider<CreditDetailsLabels> creditDetailsResourcesProvider;
  private final Provider<CurrencyMapper> currencyMapperProvider;
  private final Provider<ShortDateMapper> shortDateMapperProvider;
  private final Provider<AmountFormatMapper> amountFormatterProvider;

  public CreditDealDetailsMapper3_Factory(
            Provider<CreditDetailsLabels> creditDetailsResourcesProvider,
            Provider<CurrencyMapper> currencyMapperProvider,
            Provider<ShortDateMapper> shortDateMapperProvider,
            Provider<AmountFormatMapper> amountFormatterProvider) {

    this.creditDetailsResourcesProvider = creditDetailsResourcesProvider;

    this.currencyMapperProvider = currencyMapperProvider;

    this.shortDateMapperProvider = shortDateMapperProvider;

    this.amountFormatterProvider = amountFormatterProvider;
  }

  @Override
  public CreditDealDetailsMapper3 get() {
    // The argument order must match the mapper constructor: labels, currency, short date, amount
    // formatter.
    return new CreditDealDetailsMapper3(creditDetailsResourcesProvider.get(), currencyMapperProvider.get(),
            shortDateMapperProvider.get(), amountFormatterProvider.get());
  }

  /**
   * Parameter order here differs from nothing else in the class. It matches the constructor and
   * the order get uses.
   */
  public static CreditDealDetailsMapper3_Factory create(
      Provider<CreditDetailsLabels> creditDetailsResourcesProvider,
      Provider<CurrencyMapper> currencyMapperProvider,
      Provider<ShortDateMapper> shortDateMapperProvider,
      Provider<AmountFormatMapper> amountFormatterProvider) {
        return new CreditDealDetailsMapper3_Factory(creditDetailsResourcesProvider, currencyMapperProvider, shortDateMapperProvider, amountFormatterProvider);
  }
}
