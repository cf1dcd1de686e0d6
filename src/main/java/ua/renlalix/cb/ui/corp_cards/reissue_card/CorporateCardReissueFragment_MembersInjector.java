/*
 * Assigns the fragment's router, theme manager and view model factory through static methods, one
 * per package-private field. Each one writes its field directly, and all three must run before the
 * fragment's onCreateView.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CorporateCardReissueFragment_MembersInjector implements MembersInjector<CorporateCardReissueFragment> {

  @Override
  public void injectMembers(CorporateCardReissueFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * Stores the router used by the fragment's handleError for errors that are not shown inline.
   */
  public static void injectRouter(CorporateCardReissueFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(CorporateCardReissueFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Stores the factory that onCreateView passes to ViewModelProviders.
   */
  public static void injectViewModelFactory(CorporateCardReissueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
