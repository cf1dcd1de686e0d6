package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.corp_cards.not_block_card.CorporateCardNotBlockFragment;

/**
 * Injector for CorporateCardNotBlockFragment, with its builder declared alongside.
 */
public interface NotBlockCardInjector extends b_2<CorporateCardNotBlockFragment> {
  public interface Builder extends b_2.a_2<CorporateCardNotBlockFragment> {
  }
}
