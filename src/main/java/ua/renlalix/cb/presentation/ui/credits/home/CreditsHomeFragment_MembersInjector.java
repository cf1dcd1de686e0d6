/*
 * Sets each dependency of a CreditsHomeFragment through a dedicated static method that writes
 * straight into one of the fragment's package-private fields. The nine setters don't depend on
 * each other, so their order doesn't matter. Most of the fields are read during onCreateView,
 * through setupTitle, setupTabs and the first onTabSelected, so they have to be filled before the
 * view is created.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.SessionData;
import app.labels.ButtonHandler;

import events.EventBus;

import navigation.AppRouter;
import navigation.DelegatingNavigatorHolder;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CreditsHomeFragment_MembersInjector implements MembersInjector<CreditsHomeFragment> {
  public static void injectAnalytics(CreditsHomeFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(CreditsHomeFragment instance, EventBus router) {
    instance.router = router;
  }

  public static void injectCompanyHolder(CreditsHomeFragment instance,
      CompanySession companyHolder) {
    instance.companyHolder = companyHolder;
  }

  public static void injectCompanyProvider(CreditsHomeFragment instance,
      SessionData companyProvider) {
    instance.companyProvider = companyProvider;
  }

  public static void injectNavigator(CreditsHomeFragment instance,
      DelegatingNavigatorHolder navigator) {
    instance.navigator = navigator;
  }

  public static void injectChildRouter(CreditsHomeFragment instance, AppRouter childRouter) {
    instance.childRouter = childRouter;
  }

  public static void injectTabTitles(CreditsHomeFragment instance, ButtonHandler tabTitles) {
    instance.tabTitles = tabTitles;
  }

  public static void injectThemeModel(CreditsHomeFragment instance, ThemeManager themeModel) {
    instance.themeModel = themeModel;
  }

  /**
   * The factory is used in onCreateView to obtain the fragment's CreditsHomeViewModel.
   */
  public static void injectViewModelFactory(CreditsHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(CreditsHomeFragment instance) {
    throw new UnsupportedOperationException();
  }
}
