/*
 * Sets the injectable fields of AddCardsFragment through static methods, each of which assigns one
 * field. injectMembers throws UnsupportedOperationException, so callers use the static setters,
 * and they must run before onCreateView reads the fields. injectAdapter takes an Object and casts
 * it, so passing anything but an AddCardsAdapter throws ClassCastException.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import androidx.lifecycle.ViewModelProvider;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

public final class AddCardsFragment_MembersInjector implements dagger.MembersInjector<AddCardsFragment> {

  @Override
  public void injectMembers(AddCardsFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectThemeManager(AddCardsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(AddCardsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCardsStorage(AddCardsFragment instance, FuelLabels cardsStorage) {
    instance.cardsStorage = cardsStorage;
  }

  public static void injectRouter(AddCardsFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectAdapter(AddCardsFragment instance, Object adapter) {
    instance.adapter = (AddCardsAdapter) adapter;
  }
}
