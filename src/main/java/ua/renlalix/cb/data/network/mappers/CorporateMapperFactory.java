package ua.renlalix.cb.data.network.mappers;

import qa.d_2;
import vc.a_2;

/**
 * Builds a new DepositOrderMapper on each get() from four providers, each asked once per call.
 */
public final class CorporateMapperFactory implements d_2<DepositOrderMapper> {
  private final a_2<DepositTypeMapper> corporateProvider;
  private final a_2<DepositStatusMapper> accountMapperProvider;
  private final a_2<DepositOrderTypeMapper> cardMapperProvider;
  private final a_2<CurrencyMapper2> currencyMapperProvider;

  public CorporateMapperFactory(a_2<DepositTypeMapper> corporateProvider, a_2<DepositStatusMapper> accountMapperProvider, a_2<DepositOrderTypeMapper> cardMapperProvider, a_2<CurrencyMapper2> currencyMapperProvider) {
    this.corporateProvider = corporateProvider;
    this.accountMapperProvider = accountMapperProvider;
    this.cardMapperProvider = cardMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
  }

  public static CorporateMapperFactory create(a_2<DepositTypeMapper> corporateProvider, a_2<DepositStatusMapper> accountMapperProvider, a_2<DepositOrderTypeMapper> cardMapperProvider, a_2<CurrencyMapper2> currencyMapperProvider) {
    // Arguments are passed through in constructor order.
    return new CorporateMapperFactory(corporateProvider, accountMapperProvider, cardMapperProvider, currencyMapperProvider);
  }

  @Override
  public DepositOrderMapper get() {
    DepositOrderMapper instance = new DepositOrderMapper(corporateProvider.get(), accountMapperProvider.get(), cardMapperProvider.get(), currencyMapperProvider.get());
    return instance;
  }
}
