/*
 * Wires a DepositOrderMapper for dependency injection from providers of the type, status,
 * order-type and currency mappers. The constructor only stores the providers and all lookups wait
 * until get, so each built mapper receives whatever the providers return at that moment.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DepositOrderMapper on each get() from four providers, each asked once per call.
 */
public final class DepositOrderMapper_Factory implements Factory<DepositOrderMapper> {
  /**
   * Go by the types, not the field names: corporateProvider supplies the DepositTypeMapper,
   * accountMapperProvider the DepositStatusMapper and cardMapperProvider the
   * DepositOrderTypeMapper.
   */
  private final Provider<DepositTypeMapper> corporateProvider;
  private final Provider<DepositStatusMapper> accountMapperProvider;
  private final Provider<DepositOrderTypeMapper> cardMapperProvider;
  private final Provider<CurrencyNameMapper> currencyMapperProvider;

  public DepositOrderMapper_Factory(Provider<DepositTypeMapper> corporateProvider, Provider<DepositStatusMapper> accountMapperProvider, Provider<DepositOrderTypeMapper> cardMapperProvider, Provider<CurrencyNameMapper> currencyMapperProvider) {
    this.corporateProvider = corporateProvider;
    this.accountMapperProvider = accountMapperProvider;
    this.cardMapperProvider = cardMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
  }

  public static DepositOrderMapper_Factory create(Provider<DepositTypeMapper> corporateProvider, Provider<DepositStatusMapper> accountMapperProvider, Provider<DepositOrderTypeMapper> cardMapperProvider, Provider<CurrencyNameMapper> currencyMapperProvider) {
    // Arguments are passed through in constructor order.
    return new DepositOrderMapper_Factory(corporateProvider, accountMapperProvider, cardMapperProvider, currencyMapperProvider);
  }

  @Override
  public DepositOrderMapper get() {
    // The providers are queried left to right in constructor order. All four parameter types
    // differ, so the compiler rejects a reordering.
    return new DepositOrderMapper(corporateProvider.get(), accountMapperProvider.get(), cardMapperProvider.get(), currencyMapperProvider.get());
  }
}
