package ua.renlalix.cb.ui.home;

import corp.cards.MelsaTraAddCardsDocFragment;
import oa.b_2;

/**
 * Injector for MelsaTraAddCardsDocFragment, with its builder declared alongside.
 */
public interface AddCardsDocInjector extends b_2<MelsaTraAddCardsDocFragment> {
  public interface Builder extends b_2.a_2<MelsaTraAddCardsDocFragment> {
  }

}
