/*
 * Static setters that assign the router, theme manager and view-model factory into
 * AddCardConfirmFragment's package-private fields.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class AddCardConfirmFragment_MembersInjector implements MembersInjector<AddCardConfirmFragment> {

  @Override
  public void injectMembers(AddCardConfirmFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectRouter(AddCardConfirmFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectHelper(AddCardConfirmFragment instance, ThemeManager helper) {
    instance.helper = helper;
  }

  /**
   * Writes viewModelFactory3, the field createViewModel passes to ViewModelProviders.
   */
  public static void injectViewModelFactory(AddCardConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory3 = viewModelFactory;
  }
}
