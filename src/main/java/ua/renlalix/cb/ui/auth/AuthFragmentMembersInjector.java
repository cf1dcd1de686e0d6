/*
 * Sets AuthFragment's dependencies one field at a time: each static method writes one
 * package-private field directly, which works only because this class is in the fragment's
 * package. injectMembers throws UnsupportedOperationException, so callers must use the static
 * methods. All five fields must be set before onCreateView and onResume run.
 */
package ua.renlalix.cb.ui.auth;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppUpdateManager;
import app.navigation2.ProfileAccountRouter;

import app.auth2.DelegatingRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class AuthFragmentMembersInjector implements MembersInjector<AuthFragment> {
  @Override
  public void injectMembers(AuthFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAppUpdateManager(AuthFragment instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectNavigatorHolder(AuthFragment instance,
      DelegatingRouter navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(AuthFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectTm(AuthFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(AuthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
