/*
 * Supplies TelteTorViewModel instances through dagger: get() reads the application context,
 * contracts client and company session from their providers and passes them to newInstance, which
 * calls the constructor.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.config.CompanySession;

import app.context.AppContextProvider;

import client.FeaContractsClient;

/**
 * Builds TelteTorViewModel from providers, asking each provider again on every get(), so no
 * instance is cached here.
 */
public final class TelteTorViewModel_Factory implements Factory<TelteTorViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<FeaContractsClient> telteTorClientProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  public TelteTorViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<FeaContractsClient> telteTorClientProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    this.appProvider = appProvider;
    this.telteTorClientProvider = telteTorClientProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public TelteTorViewModel get() {
    return newInstance(appProvider.get(), telteTorClientProvider.get(), companyIdStorageProvider.get());
  }

  /**
   * create and the constructor only store the three providers; nothing is resolved from them until
   * get() is called.
   */
  public static TelteTorViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<FeaContractsClient> telteTorClientProvider,
      Provider<CompanySession> companyIdStorageProvider) {
    return new TelteTorViewModel_Factory(appProvider, telteTorClientProvider, companyIdStorageProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers; the
   * constructor runs initPeriod, so periodLiveData already holds the default period when the
   * instance is returned.
   */
  public static TelteTorViewModel newInstance(AppContextProvider app,
      FeaContractsClient telteTorClient, CompanySession companyIdStorage) {
    return new TelteTorViewModel(app, telteTorClient, companyIdStorage);
  }
}
