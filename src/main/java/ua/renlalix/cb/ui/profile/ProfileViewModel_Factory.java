package ua.renlalix.cb.ui.profile;

import app.account.LoginRepository;
import app.config.UserSession;
import app.navigation2.ProfileAccountRouter;
import app.profile.ProfileClient;

import qa.d_2;

import vc.a_2;

/**
 * Builds a ProfileViewModel with a fresh get() from each provider on every call.
 */
public final class ProfileViewModel_Factory implements d_2<ProfileViewModel> {
  private final a_2<ProfileClient> profileClientProvider;

  private final a_2<LoginRepository> authServiceProvider;

  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<UserSession> userProfileProvider;

  public ProfileViewModel_Factory(
      a_2<ProfileClient> profileClientProvider,
      a_2<LoginRepository> authServiceProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<UserSession> userProfileProvider) {
    this.profileClientProvider = profileClientProvider;
    this.authServiceProvider = authServiceProvider;
    this.routerProvider = routerProvider;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * Each call makes a new view model; the providers decide whether dependencies are shared.
   */
  @Override
  public ProfileViewModel get() {
    return new ProfileViewModel(
        profileClientProvider.get(),
        authServiceProvider.get(),
        routerProvider.get(),
        userProfileProvider.get());
  }

  /**
   * Static helper that wraps the four providers without resolving them yet.
   */
  public static ProfileViewModel_Factory create(
      a_2<ProfileClient> profileClientProvider,
      a_2<LoginRepository> authServiceProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<UserSession> userProfileProvider) {
    return new ProfileViewModel_Factory(
        profileClientProvider, authServiceProvider, routerProvider, userProfileProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, bypassing the providers.
   */
  public static ProfileViewModel newInstance(
      ProfileClient profileClient,
      LoginRepository authService,
      ProfileAccountRouter router,
      UserSession userProfile) {
    return new ProfileViewModel(profileClient, authService, router, userProfile);
  }
}
