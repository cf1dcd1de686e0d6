package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.corp_cards.add_card.MelsaTraAddCardFragment;

/**
 * Injector for MelsaTraAddCardFragment, with its builder declared alongside.
 */
public interface AddCardInjector extends b_2<MelsaTraAddCardFragment> {
  public interface Builder extends b_2.a_2<MelsaTraAddCardFragment> {
  }
}
