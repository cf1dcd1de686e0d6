/*
 * Lets Dagger Android inject CardsPaymentsFragment; the nested Builder, an
 * AndroidInjector.Factory, creates this injector from a fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.corp_cards.cards_payments.CardsPaymentsFragment;

public interface CardsPaymentsInjector extends AndroidInjector<CardsPaymentsFragment> {
  public interface Builder extends AndroidInjector.Factory<CardsPaymentsFragment> {
  }
}
