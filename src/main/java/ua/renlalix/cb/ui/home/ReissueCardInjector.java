package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.corp_cards.reissue_card.CorporateCardReissueFragment;

/**
 * Injector for CorporateCardReissueFragment, with its builder declared alongside.
 */
public interface ReissueCardInjector extends b_2<CorporateCardReissueFragment> {
  public interface Builder extends b_2.a_2<CorporateCardReissueFragment> {
  }
}
