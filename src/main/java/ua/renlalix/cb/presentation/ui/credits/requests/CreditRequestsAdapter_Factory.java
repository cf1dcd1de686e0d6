package ua.renlalix.cb.presentation.ui.credits.requests;

import app.color.CreditStateIconMapper;
import app.color.StatusColorMapper;

import qa.d_2;

import theme.ThemeManager;

import vc.a_2;

/**
 * Dependency-injection factory that builds the adapter from three providers, fetching a fresh
 * value from each on every get().
 */
public final class CreditRequestsAdapter_Factory implements d_2<CreditRequestsAdapter> {
  private final a_2<ThemeManager> themeManagerProvider;

  private final a_2<StatusColorMapper> statusColorMapperProvider;

  private final a_2<CreditStateIconMapper> creditStateIconMapperProvider;

  public CreditRequestsAdapter_Factory(a_2<ThemeManager> themeManagerProvider,
      a_2<StatusColorMapper> statusColorMapperProvider,
      a_2<CreditStateIconMapper> creditStateIconMapperProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.creditStateIconMapperProvider = creditStateIconMapperProvider;
  }

  @Override
  public CreditRequestsAdapter get() {
    // Providers are read on each call, so scoping of the instances is decided by the providers,
    // not here.
    return newInstance(themeManagerProvider.get(), statusColorMapperProvider.get(), creditStateIconMapperProvider.get());
  }

  public static CreditRequestsAdapter_Factory create(a_2<ThemeManager> themeManagerProvider,
      a_2<StatusColorMapper> statusColorMapperProvider,
      a_2<CreditStateIconMapper> creditStateIconMapperProvider) {
    return new CreditRequestsAdapter_Factory(themeManagerProvider, statusColorMapperProvider, creditStateIconMapperProvider);
  }

  public static CreditRequestsAdapter newInstance(ThemeManager themeManager,
      StatusColorMapper statusColorMapper, CreditStateIconMapper creditStateIconMapper) {
    return new CreditRequestsAdapter(themeManager, statusColorMapper, creditStateIconMapper);
  }
}
