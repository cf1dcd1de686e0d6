package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.corp_cards.cards_payments.CardsPaymentsFragment;

/**
 * Injector for CardsPaymentsFragment, with its builder declared alongside.
 */
public interface CardsPaymentsInjector extends b_2<CardsPaymentsFragment> {
  public interface Builder extends b_2.a_2<CardsPaymentsFragment> {
  }
}
