/*
 * Creates MainTabsPresenter instances for dependency injection from three providers for the app
 * context, session data and company. Each get call asks every provider again and returns a new
 * presenter, and create is a static shortcut for the constructor.
 */
package main.tabs;

import app.config.SessionData;
import app.context.AppContextProvider;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class MainTabsPresenter_Factory implements Factory<MainTabsPresenter> {
  private final Provider<AppContextProvider> tabsProvider;

  private final Provider<SessionData> statusProvider;

  private final Provider<Company> companyProvider;

  public MainTabsPresenter_Factory(Provider<AppContextProvider> tabsProvider,
      Provider<SessionData> statusProvider, Provider<Company> companyProvider) {
    this.tabsProvider = tabsProvider;
    this.statusProvider = statusProvider;
    this.companyProvider = companyProvider;
  }

  @Override
  public MainTabsPresenter get() {
    return new MainTabsPresenter(tabsProvider.get(), statusProvider.get(), companyProvider.get());
  }

  public static MainTabsPresenter_Factory create(Provider<AppContextProvider> tabsProvider,
      Provider<SessionData> statusProvider, Provider<Company> companyProvider) {
    return new MainTabsPresenter_Factory(tabsProvider, statusProvider, companyProvider);
  }
}
