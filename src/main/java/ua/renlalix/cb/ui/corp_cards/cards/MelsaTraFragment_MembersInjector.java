/*
 * Assigns MelsaTraFragment's package-private dependencies, one field for each static method. These
 * fields must be set before the fragment's onCreateView runs.
 */
package ua.renlalix.cb.ui.corp_cards.cards;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.recycler.adapters.LoadStateAdapter;
import ua.renlalix.cb.ui.corp_cards.cards.paging.MelsaTraAdapter;

public final class MelsaTraFragment_MembersInjector implements MembersInjector<MelsaTraFragment> {

  @Override
  public void injectMembers(MelsaTraFragment instance) {
    // Always throws, so fields are set only through the static methods below.
    throw new UnsupportedOperationException();
  }
  public static void injectPagingController(MelsaTraFragment instance,
      MelsaTraAdapter pagingController) {
    instance.pagingController = pagingController;
  }

  public static void injectNetworkStateAdapter(MelsaTraFragment instance,
      LoadStateAdapter networkStateAdapter) {
    instance.networkStateAdapter = networkStateAdapter;
  }

  public static void injectRouter(MelsaTraFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectTm(MelsaTraFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(MelsaTraFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
