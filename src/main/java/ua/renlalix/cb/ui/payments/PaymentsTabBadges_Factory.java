/*
 * Creates a PaymentsTabBadges for Dagger from a resource provider and a theme manager. Both are
 * read from their providers inside get, so each get call builds a new instance with whatever those
 * providers return at that moment.
 */
package ua.renlalix.cb.ui.payments;

import dagger.internal.Factory;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class PaymentsTabBadges_Factory implements Factory<PaymentsTabBadges> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public PaymentsTabBadges_Factory(Provider<ResourceProvider> resProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.resProvider = resProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static PaymentsTabBadges_Factory create(Provider<ResourceProvider> resProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new PaymentsTabBadges_Factory(resProvider, themeManagerProvider);
  }

  @Override
  public PaymentsTabBadges get() {
    return new PaymentsTabBadges(resProvider.get(), themeManagerProvider.get());
  }
}
