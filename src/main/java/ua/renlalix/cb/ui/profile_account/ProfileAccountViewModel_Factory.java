/*
 * Builds ProfileAccountViewModel instances for Dagger from three providers that match its
 * constructor. Each provider is resolved on every get call, so each call yields a new view model.
 * The static create and newInstance methods do the same construction, from providers or from ready
 * objects.
 */
package ua.renlalix.cb.ui.profile_account;

import android.content.Context;

import app.navigation2.ProfileAccountRouter;
import app.domain.ProfileClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAccountViewModel_Factory implements Factory<ProfileAccountViewModel> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<Context> contextProvider;

  public ProfileAccountViewModel_Factory(
      Provider<ProfileClient> profileClientProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<Context> contextProvider) {
    this.profileClientProvider = profileClientProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileAccountViewModel get() {
    return new ProfileAccountViewModel(
        profileClientProvider.get(), routerProvider.get(), contextProvider.get());
  }

  public static ProfileAccountViewModel_Factory create(
      Provider<ProfileClient> profileClientProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<Context> contextProvider) {
    return new ProfileAccountViewModel_Factory(
        profileClientProvider, routerProvider, contextProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the client, router and context.
   */
  public static ProfileAccountViewModel newInstance(
      ProfileClient profileClient, ProfileAccountRouter router, Context context) {
    return new ProfileAccountViewModel(profileClient, router, context);
  }
}
