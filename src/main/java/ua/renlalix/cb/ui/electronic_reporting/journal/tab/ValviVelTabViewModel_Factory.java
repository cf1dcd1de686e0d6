/*
 * Dagger factory that builds a ValviVelTabViewModel. It fetches the ResourceProvider from its
 * Provider on each get, so every call returns a new view model; newInstance builds one from a
 * resolved value.
 */
package ua.renlalix.cb.ui.electronic_reporting.journal.tab;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class ValviVelTabViewModel_Factory
    implements Factory<ValviVelTabViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  public ValviVelTabViewModel_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static ValviVelTabViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ValviVelTabViewModel_Factory(resourceProvider);
  }

  public static ValviVelTabViewModel newInstance(ResourceProvider resourceProvider) {
    return new ValviVelTabViewModel(resourceProvider);
  }

  @Override
  public ValviVelTabViewModel get() {
    return newInstance(resourceProvider.get());
  }
}
