/*
 * Builds RequisitesTextBuilder instances from two providers, one for the ResourceProvider and one
 * for the SessionData.
 */
package ua.renlalix.cb.ui.requisites;

import app.config.SessionData;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class RequisitesTextBuilder_Factory implements Factory<RequisitesTextBuilder> {
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<SessionData> sessionDataProvider;

  public RequisitesTextBuilder_Factory(
      Provider<ResourceProvider> resourcesProvider, Provider<SessionData> sessionDataProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public RequisitesTextBuilder get() {
    // Pulls a value from each provider on every call and constructs a new builder each time.
    return new RequisitesTextBuilder(resourcesProvider.get(), sessionDataProvider.get());
  }

  /**
   * Static shortcut that only wraps the two providers in a new factory.
   */
  public static RequisitesTextBuilder_Factory create(
      Provider<ResourceProvider> resourcesProvider, Provider<SessionData> sessionDataProvider) {
    return new RequisitesTextBuilder_Factory(resourcesProvider, sessionDataProvider);
  }
}
