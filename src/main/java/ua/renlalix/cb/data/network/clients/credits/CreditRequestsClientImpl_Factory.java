/*
 * Dagger factory that builds CreditRequestsClientImpl from eight providers, one for each
 * constructor argument. create wraps the providers in a factory. get resolves each provider and
 * builds a new client, while newInstance builds a client from values that are already resolved.
 * The providers are stored at construction and only read afterwards, so the factory itself holds
 * no other state.
 */
package ua.renlalix.cb.data.network.clients.credits;

import app.credits.CreditsAuthClient;
import app.config.CompanySession;
import dagger.internal.Factory;
import rest.errors.NetworkErrorConverter;

import javax.inject.Provider;

import credit.order.CreditsService;

import ua.renlalix.cb.data.network.data.CreditRequestStagesListBuilder;
import ua.renlalix.cb.data.network.mappers.CreditRequestDetailsEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditRequestEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditTypeMapper;

/**
 * Implements Factory, so the generated component can ask it for a client through get.
 */
public final class CreditRequestsClientImpl_Factory implements Factory<CreditRequestsClientImpl> {
  /**
   * Each provider field feeds the constructor parameter in the matching position, and their order
   * here follows the constructor of CreditRequestsClientImpl.
   */
  private final Provider<CreditsAuthClient> creditsAuthClientProvider;

  private final Provider<CreditsService> creditsServiceProvider;

  private final Provider<CreditRequestEntityMapper> creditRequestEntityMapperProvider;

  private final Provider<CreditRequestDetailsEntityMapper> creditRequestDetailsEntityMapperProvider;

  private final Provider<CreditTypeMapper> creditTypeMapperProvider;

  private final Provider<CreditRequestStagesListBuilder> creditRequestStagesListBuilderProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<NetworkErrorConverter> baseErrorHandlerProvider;

  /**
   * Only stores the providers. None of them is called until get runs, so no dependency is resolved
   * merely by creating the factory.
   */
  public CreditRequestsClientImpl_Factory(Provider<CreditsAuthClient> creditsAuthClientProvider,
      Provider<CreditsService> creditsServiceProvider,
      Provider<CreditRequestEntityMapper> creditRequestEntityMapperProvider,
      Provider<CreditRequestDetailsEntityMapper> creditRequestDetailsEntityMapperProvider,
      Provider<CreditTypeMapper> creditTypeMapperProvider,
      Provider<CreditRequestStagesListBuilder> creditRequestStagesListBuilderProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<NetworkErrorConverter> baseErrorHandlerProvider) {
    this.creditsAuthClientProvider = creditsAuthClientProvider;
    this.creditsServiceProvider = creditsServiceProvider;
    this.creditRequestEntityMapperProvider = creditRequestEntityMapperProvider;
    this.creditRequestDetailsEntityMapperProvider = creditRequestDetailsEntityMapperProvider;
    this.creditTypeMapperProvider = creditTypeMapperProvider;
    this.creditRequestStagesListBuilderProvider = creditRequestStagesListBuilderProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.baseErrorHandlerProvider = baseErrorHandlerProvider;
  }

  /**
   * Static entry point for obtaining the factory. It does nothing beyond calling the constructor
   * with the same providers.
   */
  public static CreditRequestsClientImpl_Factory create(
      Provider<CreditsAuthClient> creditsAuthClientProvider,
      Provider<CreditsService> creditsServiceProvider,
      Provider<CreditRequestEntityMapper> creditRequestEntityMapperProvider,
      Provider<CreditRequestDetailsEntityMapper> creditRequestDetailsEntityMapperProvider,
      Provider<CreditTypeMapper> creditTypeMapperProvider,
      Provider<CreditRequestStagesListBuilder> creditRequestStagesListBuilderProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<NetworkErrorConverter> baseErrorHandlerProvider) {
    return new CreditRequestsClientImpl_Factory(creditsAuthClientProvider, creditsServiceProvider, creditRequestEntityMapperProvider, creditRequestDetailsEntityMapperProvider, creditTypeMapperProvider, creditRequestStagesListBuilderProvider, companyIdStorageProvider, baseErrorHandlerProvider);
  }

  /**
   * Builds a client from ready values without going through any provider, for callers that already
   * hold every dependency.
   */
  public static CreditRequestsClientImpl newInstance(CreditsAuthClient creditsAuthClient,
      CreditsService creditsService, CreditRequestEntityMapper creditRequestEntityMapper,
      CreditRequestDetailsEntityMapper creditRequestDetailsEntityMapper,
      CreditTypeMapper creditTypeModelMapper,
      CreditRequestStagesListBuilder creditRequestStagesListBuilder,
      CompanySession companyIdStorage, NetworkErrorConverter baseErrorHandler) {
    // Every parameter has a distinct type, so passing the arguments in the wrong order fails to
    // compile rather than wiring the wrong dependency.
    return new CreditRequestsClientImpl(creditsAuthClient, creditsService, creditRequestEntityMapper, creditRequestDetailsEntityMapper, creditTypeModelMapper, creditRequestStagesListBuilder, companyIdStorage, baseErrorHandler);
  }

  /**
   * Each call builds a new client, so calling get twice gives two separate instances even when the
   * providers return the same objects.
   */
  @Override
  public CreditRequestsClientImpl get() {
    // Calls the get method of each of the eight providers once per invocation, in constructor
    // order. Whether a provider hands back a shared object or a new one is decided by that
    // provider, not here.
    return new CreditRequestsClientImpl(creditsAuthClientProvider.get(), creditsServiceProvider.get(), creditRequestEntityMapperProvider.get(), creditRequestDetailsEntityMapperProvider.get(), creditTypeMapperProvider.get(), creditRequestStagesListBuilderProvider.get(), companyIdStorageProvider.get(), baseErrorHandlerProvider.get());
  }
}
