/*
 * Field injector for the requisites accounts fragment. Its injectMembers only throws, so the
 * fields are filled through the seven static methods, one for each package-private dependency
 * field. injectAdapter fills accountsAdapter and injectMapper fills requisitesFormatter; the other
 * names match their fields. All must be called before the fragment's onCreateView, which reads the
 * factory, adapter, theme manager and settings at once.
 */
package requisites.accounts;

import androidx.lifecycle.ViewModelProvider;

import requisites2.AccountListAdapter;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.ui.requisites.RequisitesTextBuilder;

public final class RequisitesAccountsFragmentInjector implements MembersInjector<RequisitesAccountsFragment> {
  /**
   * Always throws UnsupportedOperationException; callers must use the static inject methods
   * instead.
   */
  @Override
  public void injectMembers(RequisitesAccountsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAdapter(RequisitesAccountsFragment instance,
      AccountListAdapter accountsAdapter) {
    instance.accountsAdapter = accountsAdapter;
  }

  public static void injectAnalytics(RequisitesAccountsFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(RequisitesAccountsFragment instance, SessionData settings) {
    instance.settings = settings;
  }

  /**
   * The mapper is stored as requisitesFormatter, which turns loaded requisites into shared text.
   */
  public static void injectMapper(RequisitesAccountsFragment instance,
      RequisitesTextBuilder mapper) {
    instance.requisitesFormatter = mapper;
  }

  public static void injectRouter(RequisitesAccountsFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(RequisitesAccountsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * The factory is read once in initViewModel to obtain the fragment-scoped view model.
   */
  public static void injectViewModelFactory(RequisitesAccountsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
