/*
 * Dagger factory for ProfileAccountNewViewModel: it holds one provider for each constructor
 * argument and reads all three each time get is called.
 */
package ua.renlalix.cb.ui.profile_account_new;

import android.content.Context;

import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.domain.ProfileClient;

public final class ProfileAccountNewViewModel_Factory implements Factory<ProfileAccountNewViewModel> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<Context> contextProvider;

  public ProfileAccountNewViewModel_Factory(Provider<ProfileClient> profileClientProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<Context> contextProvider) {
    this.profileClientProvider = profileClientProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static helpers let the dependency graph build the factory or the view model directly without
   * an instance.
   */
  public static ProfileAccountNewViewModel_Factory create(
      Provider<ProfileClient> profileClientProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<Context> contextProvider) {
    return new ProfileAccountNewViewModel_Factory(profileClientProvider, routerProvider, contextProvider);
  }

  public static ProfileAccountNewViewModel newInstance(ProfileClient profileClient,
      ProfileAccountRouter router, Context context) {
    return new ProfileAccountNewViewModel(profileClient, router, context);
  }

  @Override
  public ProfileAccountNewViewModel get() {
    // Each call reads the providers again, so each call builds a new view model from whatever the
    // providers return at that moment.
    return newInstance(profileClientProvider.get(), routerProvider.get(), contextProvider.get());
  }
}
