/*
 * Assigns CardsPaymentsFragment's dependencies through one static method per field, each writing
 * the given value straight into the fragment's package-private field. injectMembers does no
 * injection and throws UnsupportedOperationException, so the static methods are the only route
 * here. They must all run before the fragment's onCreateView, which uses each field.
 */
package ua.renlalix.cb.ui.corp_cards.cards_payments;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import app.resources.ResourceProvider;

import theme.ThemeManager;

import cardpayment.CardPaymentOperationsAdapter;

public final class CardsPaymentsFragmentMembersInjector implements MembersInjector<CardsPaymentsFragment> {

  @Override
  public void injectMembers(CardsPaymentsFragment instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectViewModelFactory(CardsPaymentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(CardsPaymentsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectResourceProvider(CardsPaymentsFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRouter(CardsPaymentsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectCardsAdapter(CardsPaymentsFragment instance,
      CardPaymentOperationsAdapter cardsAdapter) {
    instance.cardsAdapter = cardsAdapter;
  }
}
