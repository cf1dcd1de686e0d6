/*
 * Dagger factory that builds an AccountRepositoryImpl from three providers: the accounts API, the
 * company session and the account cache. Neither create() nor the constructor asks the providers
 * for anything, so no dependency is resolved until get() is called.
 */
package accounts;

import api.AccountsApi;
import app.config.AccountCache;
import app.config.CompanySession;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies an AccountRepositoryImpl built from the accounts API, the company session and the
 * account cache. Each get() makes a new repository.
 */
public final class AccountRepositoryFactory implements Factory<AccountRepositoryImpl> {
  private final Provider<AccountsApi> apiProvider;

  private final Provider<CompanySession> companySessionProvider;

  private final Provider<AccountCache> cacheProvider;

  public AccountRepositoryFactory(Provider<AccountsApi> apiProvider,
      Provider<CompanySession> companySessionProvider, Provider<AccountCache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.companySessionProvider = companySessionProvider;
    this.cacheProvider = cacheProvider;
  }

  public static AccountRepositoryFactory create(Provider<AccountsApi> apiProvider,
      Provider<CompanySession> companySessionProvider, Provider<AccountCache> cacheProvider) {
    return new AccountRepositoryFactory(apiProvider, companySessionProvider, cacheProvider);
  }

  /**
   * The providers are asked in constructor-argument order. Whether repeated calls share the same
   * API, session or cache depends on how each provider is scoped.
   */
  @Override
  public AccountRepositoryImpl get() {
    return new AccountRepositoryImpl(apiProvider.get(), companySessionProvider.get(), cacheProvider.get());
  }
}
