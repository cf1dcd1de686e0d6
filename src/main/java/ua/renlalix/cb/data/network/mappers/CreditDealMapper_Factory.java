package ua.renlalix.cb.data.network.mappers;

import app.analytics.SessionClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;

/**
 * Dagger-style factory for CreditDealMapper. Field names do not match the injected types;
 * constructor argument order is what matters and must follow the CreditDealMapper constructor.
 */
public final class CreditDealMapper_Factory implements Factory<CreditDealMapper> {
  private final Provider<ShortDateMapper> headerMapper;

  private final Provider<CurrencyMapper> statementMapper;

  private final Provider<AmountFormatMapper> documentTypeMapper;

  private final Provider<RateLabels> titleMapper;

  private final Provider<CreditDetailsLabels> subjectMapper;

  private final Provider<SessionClient> parameterMapper;

  public CreditDealMapper_Factory(Provider<ShortDateMapper> headerMapper,
      Provider<CurrencyMapper> statementMapper, Provider<AmountFormatMapper> documentTypeMapper,
      Provider<RateLabels> titleMapper, Provider<CreditDetailsLabels> subjectMapper,
      Provider<SessionClient> parameterMapper) {
    this.headerMapper = headerMapper;
    this.statementMapper = statementMapper;
    this.documentTypeMapper = documentTypeMapper;
    this.titleMapper = titleMapper;
    this.subjectMapper = subjectMapper;
    this.parameterMapper = parameterMapper;
  }

  public static CreditDealMapper_Factory create(Provider<ShortDateMapper> headerMapper,
      Provider<CurrencyMapper> statementMapper, Provider<AmountFormatMapper> documentTypeMapper,
      Provider<RateLabels> titleMapper, Provider<CreditDetailsLabels> subjectMapper,
      Provider<SessionClient> parameterMapper) {
    return new CreditDealMapper_Factory(headerMapper, statementMapper, documentTypeMapper, titleMapper, subjectMapper, parameterMapper);
  }

  @Override
  public CreditDealMapper get() {
    // Every get() pulls fresh values from each provider and builds a new mapper, so no instance is
    // shared between calls unless a provider itself returns one.
    return new CreditDealMapper(headerMapper.get(), statementMapper.get(), documentTypeMapper.get(), titleMapper.get(), subjectMapper.get(), parameterMapper.get());
  }
}
