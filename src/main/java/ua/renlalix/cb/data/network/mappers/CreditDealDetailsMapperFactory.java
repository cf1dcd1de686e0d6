package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;
import qa.d_2;
import vc.a_2;

/**
 * Builds a fresh CreditDealDetailsMapper2 on every get(); it holds one provider for each of the
 * nine dependencies and keeps no cached instance.
 */
public final class CreditDealDetailsMapperFactory implements d_2<CreditDealDetailsMapper2> {
  private final a_2<RateLabels> resourcesProvider;
  private final a_2<CreditDetailsLabels> creditDetailsTextProvider;
  private final a_2<CreditDealMapper> detailsProvider;
  private final a_2<ShortDateMapper> currencyMapperProvider;
  private final a_2<CreditAmountSumMapper> amountMapperProvider;
  private final a_2<CreditResponseFieldDateMapper> dateConverterProvider;
  private final a_2<CreditLimitTypeMapper> headerProvider;
  private final a_2<CurrencyMapper> scheduleMapperProvider;
  private final a_2<AmountFormatMapper> textFormatterProvider;

  public CreditDealDetailsMapperFactory(a_2<RateLabels> resourcesProvider, a_2<CreditDetailsLabels> creditDetailsTextProvider, a_2<CreditDealMapper> detailsProvider, a_2<ShortDateMapper> currencyMapperProvider, a_2<CreditAmountSumMapper> amountMapperProvider, a_2<CreditResponseFieldDateMapper> dateConverterProvider, a_2<CreditLimitTypeMapper> headerProvider, a_2<CurrencyMapper> scheduleMapperProvider, a_2<AmountFormatMapper> textFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.creditDetailsTextProvider = creditDetailsTextProvider;
    this.detailsProvider = detailsProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.amountMapperProvider = amountMapperProvider;
    this.dateConverterProvider = dateConverterProvider;
    this.headerProvider = headerProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  /**
   * Static creation path; the argument order must match the constructor's, since several providers
   * share generic shapes and a swap would still compile only where the types agree.
   */
  public static CreditDealDetailsMapperFactory create(a_2<RateLabels> resourcesProvider, a_2<CreditDetailsLabels> creditDetailsTextProvider, a_2<CreditDealMapper> detailsProvider, a_2<ShortDateMapper> currencyMapperProvider, a_2<CreditAmountSumMapper> amountMapperProvider, a_2<CreditResponseFieldDateMapper> dateConverterProvider, a_2<CreditLimitTypeMapper> headerProvider, a_2<CurrencyMapper> scheduleMapperProvider, a_2<AmountFormatMapper> textFormatterProvider) {
    return new CreditDealDetailsMapperFactory(resourcesProvider, creditDetailsTextProvider, detailsProvider, currencyMapperProvider, amountMapperProvider, dateConverterProvider, headerProvider, scheduleMapperProvider, textFormatterProvider);
  }

  @Override
  public CreditDealDetailsMapper2 get() {
    // Each provider is asked once per call, in declaration order, and the results go straight to
    // the constructor in that same order.
    CreditDealDetailsMapper2 instance = new CreditDealDetailsMapper2(resourcesProvider.get(), creditDetailsTextProvider.get(), detailsProvider.get(), currencyMapperProvider.get(), amountMapperProvider.get(), dateConverterProvider.get(), headerProvider.get(), scheduleMapperProvider.get(), textFormatterProvider.get());
    return instance;
  }
}
