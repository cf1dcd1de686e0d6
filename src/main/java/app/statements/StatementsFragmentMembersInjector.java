/*
 * Writes each dependency of StatementsFragment through its own static method, each a plain field
 * assignment with no checks, so a null argument is stored as given. injectMembers throws
 * UnsupportedOperationException, so the fields can be set only through the static methods, and all
 * of them must run before the fragment's onCreateView reads the fields.
 */
package app.statements;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import app.di2.SubjectHolder;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class StatementsFragmentMembersInjector implements MembersInjector<StatementsFragment> {
  @Override
  public void injectMembers(StatementsFragment instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Each setter writes a package-private field directly, which requires this class to be in the
   * fragment's package.
   */
  public static void injectViewModelFactory(StatementsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(StatementsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectInvoiceEventSource(StatementsFragment instance,
      SubjectHolder invoiceEventSource) {
    instance.invoiceEventSource = invoiceEventSource;
  }

  public static void injectNavigator(StatementsFragment instance, SessionClient navigator) {
    instance.navigator = navigator;
  }

  public static void injectRouter(StatementsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }
}
