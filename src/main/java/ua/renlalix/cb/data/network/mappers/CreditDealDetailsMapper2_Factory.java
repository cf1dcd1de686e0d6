/*
 * Wires up a CreditDealDetailsMapper2 with nine dependencies: rate labels, credit detail labels,
 * the deal mapper, date and amount-sum mappers, the field-date and limit-type mappers, the
 * currency mapper and the amount formatter. The providers are stored at construction, through the
 * constructor or create, and are not touched until get runs. Each get then asks all nine for a
 * value and passes them positionally to the mapper constructor. Nothing is cached, so any sharing
 * between built mappers depends only on what the providers return.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh CreditDealDetailsMapper2 on every get(); it holds one provider for each of the
 * nine dependencies and keeps no cached instance.
 */
public final class CreditDealDetailsMapper2_Factory implements Factory<CreditDealDetailsMapper2> {
  /**
   * Field names here do not follow their types. currencyMapperProvider supplies a ShortDateMapper,
   * scheduleMapperProvider a CurrencyMapper, and resourcesProvider RateLabels. Go by the declared
   * type when wiring or reordering.
   */
  private final Provider<RateLabels> resourcesProvider;
  private final Provider<CreditDetailsLabels> creditDetailsTextProvider;
  private final Provider<CreditDealMapper> detailsProvider;
  private final Provider<ShortDateMapper> currencyMapperProvider;
  private final Provider<CreditAmountSumMapper> amountMapperProvider;
  private final Provider<CreditResponseFieldDateMapper> dateConverterProvider;
  private final Provider<CreditLimitTypeMapper> headerProvider;
  private final Provider<CurrencyMapper> scheduleMapperProvider;
  private final Provider<AmountFormatMapper> textFormatterProvider;

  /**
   * Only stores references. No provider is called here, so a provider that fails shows up on the
   * first get, not at construction.
   */
  public CreditDealDetailsMapper2_Factory(Provider<RateLabels> resourcesProvider, Provider<CreditDetailsLabels> creditDetailsTextProvider, Provider<CreditDealMapper> detailsProvider, Provider<ShortDateMapper> currencyMapperProvider, Provider<CreditAmountSumMapper> amountMapperProvider, Provider<CreditResponseFieldDateMapper> dateConverterProvider, Provider<CreditLimitTypeMapper> headerProvider, Provider<CurrencyMapper> scheduleMapperProvider, Provider<AmountFormatMapper> textFormatterProvider) {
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
  public static CreditDealDetailsMapper2_Factory create(Provider<RateLabels> resourcesProvider, Provider<CreditDetailsLabels> creditDetailsTextProvider, Provider<CreditDealMapper> detailsProvider, Provider<ShortDateMapper> currencyMapperProvider, Provider<CreditAmountSumMapper> amountMapperProvider, Provider<CreditResponseFieldDateMapper> dateConverterProvider, Provider<CreditLimitTypeMapper> headerProvider, Provider<CurrencyMapper> scheduleMapperProvider, Provider<AmountFormatMapper> textFormatterProvider) {
    return new CreditDealDetailsMapper2_Factory(resourcesProvider, creditDetailsTextProvider, detailsProvider, currencyMapperProvider, amountMapperProvider, dateConverterProvider, headerProvider, scheduleMapperProvider, textFormatterProvider);
  }

  /**
   * A provider that throws stops the call before the mapper is built. Providers later in the
   * argument list are then never queried.
   */
  @Override
  public CreditDealDetailsMapper2 get() {
    // Each provider is asked once per call, in declaration order, and the results go straight to
    // the constructor in that same order.
    return new CreditDealDetailsMapper2(resourcesProvider.get(), creditDetailsTextProvider.get(), detailsProvider.get(), currencyMapperProvider.get(), amountMapperProvider.get(), dateConverterProvider.get(), headerProvider.get(), scheduleMapperProvider.get(), textFormatterProvider.get());
  }
}
