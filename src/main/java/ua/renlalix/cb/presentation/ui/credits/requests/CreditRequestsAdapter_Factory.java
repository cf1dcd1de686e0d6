/*
 * Builds CreditRequestsAdapter instances for dependency injection. It holds one Provider for each
 * constructor argument, and get() pulls a current value from each one in constructor order. It
 * then passes the three values to newInstance, which calls the constructor. The shown code keeps
 * no cached instance, so each get() call builds a new adapter. The static create method wires the
 * three providers, and newInstance allows construction with ready values.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import app.color.CreditStateIconMapper;
import app.color.StatusColorMapper;

import dagger.internal.Factory;

import theme.ThemeManager;

import javax.inject.Provider;

public final class CreditRequestsAdapter_Factory implements Factory<CreditRequestsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<StatusColorMapper> statusColorMapperProvider;

  private final Provider<CreditStateIconMapper> creditStateIconMapperProvider;

  public CreditRequestsAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<CreditStateIconMapper> creditStateIconMapperProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.creditStateIconMapperProvider = creditStateIconMapperProvider;
  }

  @Override
  public CreditRequestsAdapter get() {
    // Argument order must match the adapter constructor: theme manager, status color mapper, then
    // state icon mapper.
    return newInstance(themeManagerProvider.get(), statusColorMapperProvider.get(), creditStateIconMapperProvider.get());
  }

  public static CreditRequestsAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<CreditStateIconMapper> creditStateIconMapperProvider) {
    return new CreditRequestsAdapter_Factory(themeManagerProvider, statusColorMapperProvider, creditStateIconMapperProvider);
  }

  public static CreditRequestsAdapter newInstance(ThemeManager themeManager,
      StatusColorMapper statusColorMapper, CreditStateIconMapper creditStateIconMapper) {
    return new CreditRequestsAdapter(themeManager, statusColorMapper, creditStateIconMapper);
  }
}
