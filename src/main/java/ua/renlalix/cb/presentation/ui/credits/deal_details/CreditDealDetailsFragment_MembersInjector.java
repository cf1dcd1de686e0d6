/*
 * Fills the fields of CreditDealDetailsFragment one at a time through static setters, each writing
 * one package-private field directly. Those fields have no access modifier, which is why this
 * class must be in the same package as the fragment. All five setters must run before the
 * fragment's view is created, since onCreateView reads these fields.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import androidx.lifecycle.ViewModelProvider;

import app.labels.ButtonHandler;

import dagger.MembersInjector;

import events.EventBus;

import theme.ThemeManager;

public final class CreditDealDetailsFragment_MembersInjector implements MembersInjector<CreditDealDetailsFragment> {
  /**
   * Each setter overwrites its field unconditionally. A setter that is never called leaves its
   * field null for the fragment.
   */
  public static void injectApplicationRouter(CreditDealDetailsFragment instance,
      EventBus applicationRouter) {
    instance.applicationRouter = applicationRouter;
  }

  public static void injectAdapter(CreditDealDetailsFragment instance,
      CreditDealDetailsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectButtonHandler(CreditDealDetailsFragment instance,
      ButtonHandler buttonHandler) {
    instance.buttonHandler = buttonHandler;
  }

  public static void injectThemeManager(CreditDealDetailsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(CreditDealDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(CreditDealDetailsFragment instance) {
    throw new UnsupportedOperationException();
  }
}
