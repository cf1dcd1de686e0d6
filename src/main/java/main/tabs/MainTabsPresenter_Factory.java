package main.tabs;

import app.config.SessionData;
import app.context.AppContextProvider;

import qa.d_2;

import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Builds a new presenter on each get(), taking fresh values from every provider.
 */
public final class MainTabsPresenter_Factory implements d_2<MainTabsPresenter> {
  private final a_2<AppContextProvider> tabsProvider;

  private final a_2<SessionData> statusProvider;

  private final a_2<Company> companyProvider;

  public MainTabsPresenter_Factory(a_2<AppContextProvider> tabsProvider,
      a_2<SessionData> statusProvider, a_2<Company> companyProvider) {
    this.tabsProvider = tabsProvider;
    this.statusProvider = statusProvider;
    this.companyProvider = companyProvider;
  }

  @Override
  public MainTabsPresenter get() {
    return new MainTabsPresenter(tabsProvider.get(), statusProvider.get(), companyProvider.get());
  }

  public static MainTabsPresenter_Factory create(a_2<AppContextProvider> tabsProvider,
      a_2<SessionData> statusProvider, a_2<Company> companyProvider) {
    return new MainTabsPresenter_Factory(tabsProvider, statusProvider, companyProvider);
  }
}
