package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.corp_cards.add_cards.AddCardsFragment;

/**
 * Injector for AddCardsFragment, with its builder declared alongside.
 */
public interface AddCardsInjector extends b_2<AddCardsFragment> {
  public interface Builder extends b_2.a_2<AddCardsFragment> {
  }

}
