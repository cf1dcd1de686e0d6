/*
 * Dagger factory for ValviVelSettingsViewModel: it keeps the router and client providers and reads
 * both each time get is called.
 */
package ua.renlalix.cb.ui.reporting_settings;

import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import reporting.ValviVelClient;

public final class ValviVelSettingsViewModel_Factory implements Factory<ValviVelSettingsViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ValviVelClient> clientProvider;

  public ValviVelSettingsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<ValviVelClient> clientProvider) {
    this.routerProvider = routerProvider;
    this.clientProvider = clientProvider;
  }

  public static ValviVelSettingsViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ValviVelClient> clientProvider) {
    return new ValviVelSettingsViewModel_Factory(routerProvider, clientProvider);
  }

  /**
   * Builds a view model straight from given arguments, without providers.
   */
  public static ValviVelSettingsViewModel newInstance(ProfileAccountRouter router,
      ValviVelClient client) {
    return new ValviVelSettingsViewModel(router, client);
  }

  @Override
  public ValviVelSettingsViewModel get() {
    // A new view model is made on each call; keeping one per screen is left to ViewModelProvider
    // in the fragment.
    return newInstance(routerProvider.get(), clientProvider.get());
  }
}
