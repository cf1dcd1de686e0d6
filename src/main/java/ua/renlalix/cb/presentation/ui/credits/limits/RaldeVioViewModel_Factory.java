/*
 * Dagger factory for RaldeVioViewModel. get() resolves both providers and hands the results to
 * newInstance, which calls the public constructor directly. That constructor calls loadLimits, so
 * each get() also starts a fetch. create only wraps the two providers and resolves nothing until
 * get() runs.
 */
package ua.renlalix.cb.presentation.ui.credits.limits;

import api.RaldeVioClient;

import app.config.CompanySession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RaldeVioViewModel from providers, fetching a fresh client and session from them on
 * every get().
 */
public final class RaldeVioViewModel_Factory implements Factory<RaldeVioViewModel> {
  private final Provider<RaldeVioClient> raldeVioClientProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  public RaldeVioViewModel_Factory(Provider<RaldeVioClient> raldeVioClientProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    this.raldeVioClientProvider = raldeVioClientProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public RaldeVioViewModel get() {
    return newInstance(raldeVioClientProvider.get(), companyIdStorageProvider.get());
  }

  public static RaldeVioViewModel_Factory create(
      Provider<RaldeVioClient> raldeVioClientProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    return new RaldeVioViewModel_Factory(raldeVioClientProvider, companyIdStorageProvider);
  }

  public static RaldeVioViewModel newInstance(RaldeVioClient raldeVioClient,
      CompanySession companyIdStorage) {
    return new RaldeVioViewModel(raldeVioClient, companyIdStorage);
  }
}
