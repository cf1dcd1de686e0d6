/*
 * Dagger factory that keeps three providers. In get(), it calls each once and passes the date,
 * transaction-type and details mappers to the CorporateCardStatementMapper constructor; the
 * factory caches no mapper itself.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CorporateCardStatementMapper on each get().
 */
public final class CorporateCardStatementMapper_Factory implements Factory<CorporateCardStatementMapper> {
  /**
   * Named only mapperProvider but typed for DateStringMapper; it feeds the constructor's first
   * argument.
   */
  private final Provider<DateStringMapper> mapperProvider;

  private final Provider<MelroToTransactionTypeMapper> transactionTypeMapperProvider;

  /**
   * Typed for RaltaTiaStatementMapper and named for details; it is the third argument.
   */
  private final Provider<RaltaTiaStatementMapper> detailsMapperProvider;

  /**
   * Stores the providers without checking or calling them; the static create() below does the
   * same.
   */
  public CorporateCardStatementMapper_Factory(Provider<DateStringMapper> mapperProvider,
      Provider<MelroToTransactionTypeMapper> transactionTypeMapperProvider,
      Provider<RaltaTiaStatementMapper> detailsMapperProvider) {
    this.mapperProvider = mapperProvider;
    this.transactionTypeMapperProvider = transactionTypeMapperProvider;
    this.detailsMapperProvider = detailsMapperProvider;
  }

  public static CorporateCardStatementMapper_Factory create(Provider<DateStringMapper> mapperProvider,
      Provider<MelroToTransactionTypeMapper> transactionTypeMapperProvider,
      Provider<RaltaTiaStatementMapper> detailsMapperProvider) {
    return new CorporateCardStatementMapper_Factory(mapperProvider, transactionTypeMapperProvider, detailsMapperProvider);
  }

  @Override
  public CorporateCardStatementMapper get() {
    // The arguments must stay in the constructor's order: date mapper, transaction type mapper,
    // details mapper.
    return new CorporateCardStatementMapper(mapperProvider.get(), transactionTypeMapperProvider.get(), detailsMapperProvider.get());
  }
}
