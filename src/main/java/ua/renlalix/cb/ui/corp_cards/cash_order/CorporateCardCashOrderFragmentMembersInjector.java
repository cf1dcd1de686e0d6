/*
 * Sets the fragment's three injected fields directly, one static method per field. injectMembers
 * always throws, so callers must use these static methods, each before onCreateView reads its
 * field.
 */
package ua.renlalix.cb.ui.corp_cards.cash_order;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CorporateCardCashOrderFragmentMembersInjector implements MembersInjector<CorporateCardCashOrderFragment> {

  @Override
  public void injectMembers(CorporateCardCashOrderFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectTm(CorporateCardCashOrderFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectRouter(CorporateCardCashOrderFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(CorporateCardCashOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
