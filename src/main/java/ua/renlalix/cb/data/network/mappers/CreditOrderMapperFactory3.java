package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory builds a new CorporateCardStatementMapper on each get().
 */
public final class CreditOrderMapperFactory3 implements Factory<CorporateCardStatementMapper> {
  private final Provider<DateStringMapper> mapperProvider;

  private final Provider<MelroToTransactionTypeMapper> transactionTypeMapperProvider;

  private final Provider<RaltaTiaStatementMapper> detailsMapperProvider;

  public CreditOrderMapperFactory3(Provider<DateStringMapper> mapperProvider,
      Provider<MelroToTransactionTypeMapper> transactionTypeMapperProvider,
      Provider<RaltaTiaStatementMapper> detailsMapperProvider) {
    this.mapperProvider = mapperProvider;
    this.transactionTypeMapperProvider = transactionTypeMapperProvider;
    this.detailsMapperProvider = detailsMapperProvider;
  }

  public static CreditOrderMapperFactory3 create(Provider<DateStringMapper> mapperProvider,
      Provider<MelroToTransactionTypeMapper> transactionTypeMapperProvider,
      Provider<RaltaTiaStatementMapper> detailsMapperProvider) {
    return new CreditOrderMapperFactory3(mapperProvider, transactionTypeMapperProvider, detailsMapperProvider);
  }

  @Override
  public CorporateCardStatementMapper get() {
    // The arguments must stay in the constructor's order: date mapper, transaction type mapper,
    // details mapper.
    return new CorporateCardStatementMapper(mapperProvider.get(), transactionTypeMapperProvider.get(), detailsMapperProvider.get());
  }
}
