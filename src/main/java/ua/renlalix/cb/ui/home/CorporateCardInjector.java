package ua.renlalix.cb.ui.home;

import ui.corp_cards.card_dialog.CorporateCardFragment;
import oa.b_2;

/**
 * Injector for CorporateCardFragment, with its builder declared alongside.
 */
public interface CorporateCardInjector extends b_2<CorporateCardFragment> {
  public interface Builder extends b_2.a_2<CorporateCardFragment> {
  }
}
