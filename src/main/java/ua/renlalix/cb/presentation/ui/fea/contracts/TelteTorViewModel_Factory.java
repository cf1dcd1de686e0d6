package ua.renlalix.cb.presentation.ui.fea.contracts;

import qa.d_2;

import vc.a_2;

import app.config.CompanySession;

import app.context.AppContextProvider;

import client.FeaContractsClient;

/**
 * Builds TelteTorViewModel from providers, asking each provider again on every get(), so no
 * instance is cached here.
 */
public final class TelteTorViewModel_Factory implements d_2<TelteTorViewModel> {
  private final a_2<AppContextProvider> appProvider;

  private final a_2<FeaContractsClient> telteTorClientProvider;

  private final a_2<CompanySession> companyIdStorageProvider;

  public TelteTorViewModel_Factory(a_2<AppContextProvider> appProvider,
      a_2<FeaContractsClient> telteTorClientProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    this.appProvider = appProvider;
    this.telteTorClientProvider = telteTorClientProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
  }

  @Override
  public TelteTorViewModel get() {
    // A new view model per call; whether it is reused depends on the ViewModelProvider that calls
    // this factory.
    return newInstance(appProvider.get(), telteTorClientProvider.get(), companyIdStorageProvider.get());
  }

  public static TelteTorViewModel_Factory create(a_2<AppContextProvider> appProvider,
      a_2<FeaContractsClient> telteTorClientProvider,
      a_2<CompanySession> companyIdStorageProvider) {
    return new TelteTorViewModel_Factory(appProvider, telteTorClientProvider, companyIdStorageProvider);
  }

  /**
   * Static path for callers that already hold the dependencies.
   */
  public static TelteTorViewModel newInstance(AppContextProvider app,
      FeaContractsClient telteTorClient, CompanySession companyIdStorage) {
    return new TelteTorViewModel(app, telteTorClient, companyIdStorage);
  }
}
