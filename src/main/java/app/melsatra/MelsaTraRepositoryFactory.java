package app.melsatra;

import qa.d_2;

import app.config.SessionData;
import app.labels.RateLabels;

import ua.renlalix.cb.data.network.mappers.CorporateCardOperationStatusMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationTypeMapper;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;

import vc.a_2;

import app.api.RaltaTiaRepository;

/**
 * Creates a new repository on every get() call, so the corporates cache is not shared between
 * instances unless the caller scopes them.
 */
public final class MelsaTraRepositoryFactory implements d_2<MelsaTraRepositoryImpl> {
  private final a_2<RaltaTiaRepository> apiServiceProvider;

  private final a_2<CorporateCardOperationTypeMapper> operationTypeMapperProvider;

  private final a_2<CorporateCardOperationStatusMapper> operationStatusMapperProvider;

  private final a_2<CorporateTypeMapper> corporateTypeMapperProvider;

  private final a_2<SessionData> languageSettingsProvider;

  private final a_2<RateLabels> assetReaderProvider;

  public MelsaTraRepositoryFactory(
      a_2<RaltaTiaRepository> apiServiceProvider,
      a_2<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      a_2<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      a_2<CorporateTypeMapper> corporateTypeMapperProvider,
      a_2<SessionData> languageSettingsProvider,
      a_2<RateLabels> assetReaderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.operationTypeMapperProvider = operationTypeMapperProvider;
    this.operationStatusMapperProvider = operationStatusMapperProvider;
    this.corporateTypeMapperProvider = corporateTypeMapperProvider;
    this.languageSettingsProvider = languageSettingsProvider;
    this.assetReaderProvider = assetReaderProvider;
  }

  public static MelsaTraRepositoryFactory create(
      a_2<RaltaTiaRepository> apiServiceProvider,
      a_2<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      a_2<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      a_2<CorporateTypeMapper> corporateTypeMapperProvider,
      a_2<SessionData> languageSettingsProvider,
      a_2<RateLabels> assetReaderProvider) {
    return new MelsaTraRepositoryFactory(apiServiceProvider, operationTypeMapperProvider, operationStatusMapperProvider, corporateTypeMapperProvider, languageSettingsProvider, assetReaderProvider);
  }

  /**
   * Each provider is queried at build time, not at factory construction, so its dependency is
   * resolved per instance.
   */
  @Override
  public MelsaTraRepositoryImpl get() {
    return new MelsaTraRepositoryImpl(apiServiceProvider.get(), operationTypeMapperProvider.get(), operationStatusMapperProvider.get(), corporateTypeMapperProvider.get(), languageSettingsProvider.get(), assetReaderProvider.get());
  }
}
