/*
 * Dagger factory for CorporateCardOperationMapper that keeps five providers from construction
 * onward. In get(), it asks each provider for a value and passes the five values, in a fixed
 * order, to the mapper constructor. Nothing is stored between get() calls except the providers.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CardOperationMessageSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces CorporateCardOperationMapper, reading all five providers on each
 * get().
 */
public final class CorporateCardOperationMapper_Factory implements Factory<CorporateCardOperationMapper> {
  private final Provider<CorporateCardOperationTypeMapper> operationTypeMapperProvider;

  private final Provider<CorporateCardOperationStatusMapper> operationStatusMapperProvider;

  /**
   * Typed as CorporateCardStatusColorMapper, which is a different type from the
   * CorporateCardStateColorMapper that the card mapper factory uses.
   */
  private final Provider<CorporateCardStatusColorMapper> statusColorMapperProvider;

  /**
   * Supplies the CardOperationMessageSource, which is passed to the mapper fourth, though the
   * field is named for card labels.
   */
  private final Provider<CardOperationMessageSource> cardLabelsProvider;

  private final Provider<PrefixStringMapper> prefixStringMapperProvider;

  /**
   * Assigns each provider to its field without calling it, so no dependency is built until get().
   */
  public CorporateCardOperationMapper_Factory(Provider<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      Provider<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      Provider<CorporateCardStatusColorMapper> statusColorMapperProvider, Provider<CardOperationMessageSource> cardLabelsProvider,
      Provider<PrefixStringMapper> prefixStringMapperProvider) {
    this.operationTypeMapperProvider = operationTypeMapperProvider;
    this.operationStatusMapperProvider = operationStatusMapperProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.cardLabelsProvider = cardLabelsProvider;
    this.prefixStringMapperProvider = prefixStringMapperProvider;
  }

  @Override
  public CorporateCardOperationMapper get() {
    // Constructor order is type, status, color, labels, prefix; it must match the mapper
    // constructor.
    return new CorporateCardOperationMapper(operationTypeMapperProvider.get(), operationStatusMapperProvider.get(), statusColorMapperProvider.get(), cardLabelsProvider.get(), prefixStringMapperProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; its parameter order matches the constructor's.
   */
  public static CorporateCardOperationMapper_Factory create(Provider<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      Provider<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      Provider<CorporateCardStatusColorMapper> statusColorMapperProvider, Provider<CardOperationMessageSource> cardLabelsProvider,
      Provider<PrefixStringMapper> prefixStringMapperProvider) {
    return new CorporateCardOperationMapper_Factory(operationTypeMapperProvider, operationStatusMapperProvider, statusColorMapperProvider, cardLabelsProvider, prefixStringMapperProvider);
  }
}
