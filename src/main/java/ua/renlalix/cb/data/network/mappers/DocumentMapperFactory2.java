package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditDetailsLabels;

/**
 * Creates a new CreditDealDetailsMapper3 on each get call from four providers.
 */
public final class DocumentMapperFactory2 implements qa.d_2<CreditDealDetailsMapper3> {
  private final vc.a_2<CreditDetailsLabels> creditDetailsResourcesProvider;
  private final vc.a_2<CurrencyMapper> currencyMapperProvider;
  private final vc.a_2<ShortDateMapper> shortDateMapperProvider;
  private final vc.a_2<AmountFormatter> amountFormatterProvider;

  public DocumentMapperFactory2(
            vc.a_2<CreditDetailsLabels> creditDetailsResourcesProvider,
            vc.a_2<CurrencyMapper> currencyMapperProvider,
            vc.a_2<ShortDateMapper> shortDateMapperProvider,
            vc.a_2<AmountFormatter> amountFormatterProvider) {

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

  public static DocumentMapperFactory2 create(
      vc.a_2<CreditDetailsLabels> creditDetailsResourcesProvider,
      vc.a_2<CurrencyMapper> currencyMapperProvider,
      vc.a_2<ShortDateMapper> shortDateMapperProvider,
      vc.a_2<AmountFormatter> amountFormatterProvider) {
        return new DocumentMapperFactory2(creditDetailsResourcesProvider, currencyMapperProvider, shortDateMapperProvider, amountFormatterProvider);
  }
}
