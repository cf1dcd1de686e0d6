package ua.renlalix.cb.data.network.mappers;

import app.labels.CardLabels;

/**
 * Despite its name, this produces CorporateCardOperationMapper, reading all five providers on each
 * get().
 */
public final class CreditOrderMapperFactory implements qa.d_2<CorporateCardOperationMapper> {
  private final vc.a_2<CorporateCardOperationTypeMapper> operationTypeMapperProvider;

  private final vc.a_2<CorporateCardOperationStatusMapper> operationStatusMapperProvider;

  private final vc.a_2<CorporateCardStatusColorMapper> statusColorMapperProvider;

  private final vc.a_2<CardLabels> cardLabelsProvider;

  private final vc.a_2<PrefixStringMapper> prefixStringMapperProvider;

  public CreditOrderMapperFactory(vc.a_2<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      vc.a_2<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      vc.a_2<CorporateCardStatusColorMapper> statusColorMapperProvider, vc.a_2<CardLabels> cardLabelsProvider,
      vc.a_2<PrefixStringMapper> prefixStringMapperProvider) {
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

  public static CreditOrderMapperFactory create(vc.a_2<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      vc.a_2<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      vc.a_2<CorporateCardStatusColorMapper> statusColorMapperProvider, vc.a_2<CardLabels> cardLabelsProvider,
      vc.a_2<PrefixStringMapper> prefixStringMapperProvider) {
    return new CreditOrderMapperFactory(operationTypeMapperProvider, operationStatusMapperProvider, statusColorMapperProvider, cardLabelsProvider, prefixStringMapperProvider);
  }
}
