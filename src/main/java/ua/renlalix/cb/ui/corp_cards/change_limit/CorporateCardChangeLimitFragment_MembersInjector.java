/*
 * Assigns the fragment's three injected fields, one static method per field. Each method writes
 * straight to a package-private field, which works only because this class shares the fragment's
 * package.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import dagger.MembersInjector;

/**
 * Sets the fragment's package-private fields. The router is only
 * used to show messages.
 */
public final class CorporateCardChangeLimitFragment_MembersInjector implements MembersInjector<CorporateCardChangeLimitFragment> {

  @Override
  public void injectMembers(CorporateCardChangeLimitFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectRouter(CorporateCardChangeLimitFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(CorporateCardChangeLimitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * tm is the theme manager that onCreateView passes to the binding.
   */
  public static void injectTm(CorporateCardChangeLimitFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }
}
