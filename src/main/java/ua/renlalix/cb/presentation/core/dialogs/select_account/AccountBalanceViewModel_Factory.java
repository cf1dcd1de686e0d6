/*
 * Dagger-style factory for AccountBalanceViewModel. get() pulls an AccountsApi and a SessionData
 * from the providers on each call and forwards them to newInstance, which calls the constructor
 * directly. create only wraps the providers, so nothing is resolved until get() runs.
 */
package ua.renlalix.cb.presentation.core.dialogs.select_account;

import app.config.SessionData;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.AccountsApi;

public final class AccountBalanceViewModel_Factory implements Factory<AccountBalanceViewModel> {
  private final Provider<AccountsApi> accountsClientProvider;

  private final Provider<SessionData> configProvider;

  public AccountBalanceViewModel_Factory(Provider<AccountsApi> accountsClientProvider,
      Provider<SessionData> configProvider) {
    this.accountsClientProvider = accountsClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccountBalanceViewModel get() {
    return newInstance(accountsClientProvider.get(), configProvider.get());
  }

  public static AccountBalanceViewModel_Factory create(
      Provider<AccountsApi> accountsClientProvider, Provider<SessionData> configProvider) {
    return new AccountBalanceViewModel_Factory(accountsClientProvider, configProvider);
  }

  /**
   * Builds the view model without providers when both dependencies are already at hand.
   */
  public static AccountBalanceViewModel newInstance(AccountsApi accountsClient,
      SessionData config) {
    return new AccountBalanceViewModel(accountsClient, config);
  }
}
