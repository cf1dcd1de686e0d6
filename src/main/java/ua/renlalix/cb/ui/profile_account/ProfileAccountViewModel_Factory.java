package ua.renlalix.cb.ui.profile_account;

import android.content.Context;

import app.navigation2.ProfileAccountRouter;
import app.profile.ProfileClient;

import qa.d_2;

import vc.a_2;

/**
 * Builds a ProfileAccountViewModel with a fresh get() from each provider on every call.
 */
public final class ProfileAccountViewModel_Factory implements d_2<ProfileAccountViewModel> {
  private final a_2<ProfileClient> profileClientProvider;

  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<Context> contextProvider;

  public ProfileAccountViewModel_Factory(
      a_2<ProfileClient> profileClientProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<Context> contextProvider) {
    this.profileClientProvider = profileClientProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call makes a new view model; whether the context is shared depends on its provider.
   */
  @Override
  public ProfileAccountViewModel get() {
    return new ProfileAccountViewModel(
        profileClientProvider.get(), routerProvider.get(), contextProvider.get());
  }

  /**
   * Static helper that wraps the three providers without resolving them yet.
   */
  public static ProfileAccountViewModel_Factory create(
      a_2<ProfileClient> profileClientProvider,
      a_2<ProfileAccountRouter> routerProvider,
      a_2<Context> contextProvider) {
    return new ProfileAccountViewModel_Factory(
        profileClientProvider, routerProvider, contextProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, bypassing the providers.
   */
  public static ProfileAccountViewModel newInstance(
      ProfileClient profileClient, ProfileAccountRouter router, Context context) {
    return new ProfileAccountViewModel(profileClient, router, context);
  }
}
