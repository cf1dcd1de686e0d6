/*
 * Dagger member injector for SelectPeriodFragment. Each static method writes one dependency into
 * one package-private field of the fragment, which is why those fields are not private.
 * injectMembers throws UnsupportedOperationException, so dependencies are set only through the
 * five static methods, one call per field. No method checks for null, so whatever value is passed
 * is stored as it is.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_period;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import nm.Navigator;

import app.resources.ResourceProvider;

import theme.ThemeManager;

/**
 * Assigns the fragment's package-private fields one by one; the fields stay null until these run,
 * and onCreateView reads themeManager and viewModelFactory.
 */
public final class SelectPeriodFragment_MembersInjector implements MembersInjector<SelectPeriodFragment> {

  @Override
  public void injectMembers(SelectPeriodFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * Assigns navigator; like the other static injectors, it overwrites any value set before.
   */
  public static void injectNavigator(SelectPeriodFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(SelectPeriodFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRouter(SelectPeriodFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(SelectPeriodFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(SelectPeriodFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
