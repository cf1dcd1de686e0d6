/*
 * Static setters put each of the fragment's six dependencies into its package-private fields, one
 * field per method, assigning whatever they are given. The instance method injectMembers does no
 * injection and throws, so the fields are filled only through the static methods.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.labels.AmountLabels;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

/**
 * Assigns injected values straight into the fragment's package-private fields. These must be set
 * before onCreateView, which uses the factory, themeManager and others.
 */
public final class ValviVelEditFragment_MembersInjector implements MembersInjector<ValviVelEditFragment> {

  @Override
  public void injectMembers(ValviVelEditFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * Each inject method overwrites the field, so calling one twice leaves the last value.
   */
  public static void injectAnalytics(ValviVelEditFragment instance,
      SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfig(ValviVelEditFragment instance,
      SessionData config) {
    instance.config = config;
  }

  public static void injectErrorMapper(ValviVelEditFragment instance,
      AmountLabels errorMapper) {
    instance.errorMapper = errorMapper;
  }

  public static void injectRouter(ValviVelEditFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(ValviVelEditFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(ValviVelEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
