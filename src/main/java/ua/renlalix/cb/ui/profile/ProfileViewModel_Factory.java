/*
 * Builds ProfileViewModel instances for Dagger from four providers, one for each constructor
 * argument. It keeps the providers rather than resolved objects, so the dependencies are looked up
 * again on every get call. create wraps a set of providers, and newInstance builds a view model
 * directly from objects the caller already holds.
 */
package ua.renlalix.cb.ui.profile;

import app.account.LoginRepository;
import app.config.UserSession;
import app.navigation2.ProfileAccountRouter;
import app.domain.ProfileClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<UserSession> userProfileProvider;

  public ProfileViewModel_Factory(
      Provider<ProfileClient> profileClientProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<UserSession> userProfileProvider) {
    this.profileClientProvider = profileClientProvider;
    this.authServiceProvider = authServiceProvider;
    this.routerProvider = routerProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ProfileViewModel get() {
    return new ProfileViewModel(
        profileClientProvider.get(),
        authServiceProvider.get(),
        routerProvider.get(),
        userProfileProvider.get());
  }

  /**
   * Stores the given providers without calling any of them.
   */
  public static ProfileViewModel_Factory create(
      Provider<ProfileClient> profileClientProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<UserSession> userProfileProvider) {
    return new ProfileViewModel_Factory(
        profileClientProvider, authServiceProvider, routerProvider, userProfileProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold the dependencies.
   */
  public static ProfileViewModel newInstance(
      ProfileClient profileClient,
      LoginRepository authService,
      ProfileAccountRouter router,
      UserSession userProfile) {
    return new ProfileViewModel(profileClient, authService, router, userProfile);
  }
}
