/*
 * Sets the fragment's four package-private dependency fields from outside, with one static method
 * per field. injectMembers throws UnsupportedOperationException, so fields are set only through
 * the static methods. All four must be set before onCreateView, which uses the view model factory,
 * the theme manager, the adapter and the router.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import app.cards.NotBlockCardAdapter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class CorporateCardNotBlockFragment_MembersInjector implements MembersInjector<CorporateCardNotBlockFragment> {

  @Override
  public void injectMembers(CorporateCardNotBlockFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectViewModelFactory(CorporateCardNotBlockFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(CorporateCardNotBlockFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectCardsAdapter(CorporateCardNotBlockFragment instance,
      NotBlockCardAdapter cardsAdapter) {
    instance.cardsAdapter = cardsAdapter;
  }

  public static void injectRouter(CorporateCardNotBlockFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }
}
