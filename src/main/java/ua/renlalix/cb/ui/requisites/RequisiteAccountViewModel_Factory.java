/*
 * Builds RequisiteAccountViewModel instances for dependency injection. On each call, get() asks
 * both stored providers for an AccountsApi and a ModuleChannelBridge and passes them to
 * newInstance, which only calls the constructor. create() just wraps the providers, so nothing is
 * resolved until get() runs.
 */
package ua.renlalix.cb.ui.requisites;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.AccountsApi;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequisiteAccountViewModel_Factory implements Factory<RequisiteAccountViewModel> {
  private final Provider<AccountsApi> accountsClientProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  public RequisiteAccountViewModel_Factory(Provider<AccountsApi> accountsClientProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    this.accountsClientProvider = accountsClientProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
  }

  @Override
  public RequisiteAccountViewModel get() {
    // Arguments are positional and must follow the constructor's order: accounts client first,
    // bridge second.
    return newInstance(accountsClientProvider.get(), flutterModuleEngineProvider.get());
  }

  public static RequisiteAccountViewModel_Factory create(
      Provider<AccountsApi> accountsClientProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    return new RequisiteAccountViewModel_Factory(accountsClientProvider, flutterModuleEngineProvider);
  }

  public static RequisiteAccountViewModel newInstance(AccountsApi accountsClient,
      ModuleChannelBridge flutterModuleEngine) {
    return new RequisiteAccountViewModel(accountsClient, flutterModuleEngine);
  }
}
