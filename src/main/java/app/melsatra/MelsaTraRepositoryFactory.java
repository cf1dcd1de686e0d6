/*
 * Dagger factory for MelsaTraRepositoryImpl that holds one Provider for each of the repository's
 * six constructor arguments. create is a static shortcut for the constructor. Each get() call asks
 * every provider once, in constructor order, and returns a new repository, so this class does no
 * caching. Any sharing of one repository depends on the scoping of the component that calls it.
 * Because the arguments are passed by position, their order here must stay the same as the
 * MelsaTraRepositoryImpl constructor's parameter order.
 */
package app.melsatra;

import dagger.internal.Factory;

import app.config.SessionData;
import app.labels.RateLabels;

import ua.renlalix.cb.data.network.mappers.CorporateCardOperationStatusMapper;
import ua.renlalix.cb.data.network.mappers.CorporateCardOperationTypeMapper;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;

import javax.inject.Provider;

import app.api.RaltaTiaRepository;

public final class MelsaTraRepositoryFactory implements Factory<MelsaTraRepositoryImpl> {
  private final Provider<RaltaTiaRepository> apiServiceProvider;

  private final Provider<CorporateCardOperationTypeMapper> operationTypeMapperProvider;

  private final Provider<CorporateCardOperationStatusMapper> operationStatusMapperProvider;

  private final Provider<CorporateTypeMapper> corporateTypeMapperProvider;

  private final Provider<SessionData> languageSettingsProvider;

  private final Provider<RateLabels> assetReaderProvider;

  public MelsaTraRepositoryFactory(
      Provider<RaltaTiaRepository> apiServiceProvider,
      Provider<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      Provider<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      Provider<CorporateTypeMapper> corporateTypeMapperProvider,
      Provider<SessionData> languageSettingsProvider,
      Provider<RateLabels> assetReaderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.operationTypeMapperProvider = operationTypeMapperProvider;
    this.operationStatusMapperProvider = operationStatusMapperProvider;
    this.corporateTypeMapperProvider = corporateTypeMapperProvider;
    this.languageSettingsProvider = languageSettingsProvider;
    this.assetReaderProvider = assetReaderProvider;
  }

  public static MelsaTraRepositoryFactory create(
      Provider<RaltaTiaRepository> apiServiceProvider,
      Provider<CorporateCardOperationTypeMapper> operationTypeMapperProvider,
      Provider<CorporateCardOperationStatusMapper> operationStatusMapperProvider,
      Provider<CorporateTypeMapper> corporateTypeMapperProvider,
      Provider<SessionData> languageSettingsProvider,
      Provider<RateLabels> assetReaderProvider) {
    // Same as calling the constructor. Nothing is read from the providers until get() is called.
    return new MelsaTraRepositoryFactory(apiServiceProvider, operationTypeMapperProvider, operationStatusMapperProvider, corporateTypeMapperProvider, languageSettingsProvider, assetReaderProvider);
  }

  /**
   * A new MelsaTraRepositoryImpl is built on every call, and state cached in one instance is not
   * seen by another.
   */
  @Override
  public MelsaTraRepositoryImpl get() {
    return new MelsaTraRepositoryImpl(apiServiceProvider.get(), operationTypeMapperProvider.get(), operationStatusMapperProvider.get(), corporateTypeMapperProvider.get(), languageSettingsProvider.get(), assetReaderProvider.get());
  }
}
