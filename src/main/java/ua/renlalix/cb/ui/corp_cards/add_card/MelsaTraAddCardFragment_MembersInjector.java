/*
 * Dagger member-injection helpers that assign the theme manager, view model factory and router to
 * the fragment's package-private fields, which onCreateView and handleError then read.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class MelsaTraAddCardFragment_MembersInjector implements MembersInjector<MelsaTraAddCardFragment> {

  @Override
  public void injectMembers(MelsaTraAddCardFragment instance) {
    throw new UnsupportedOperationException();
  }
  /**
   * Each static inject method sets one field directly, with no null check.
   */
  public static void injectTm(MelsaTraAddCardFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(MelsaTraAddCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(MelsaTraAddCardFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }
}
