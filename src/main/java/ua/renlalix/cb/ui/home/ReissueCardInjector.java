/*
 * Dagger Android injector for CorporateCardReissueFragment; the nested Builder is its
 * AndroidInjector.Factory, creating the injector from a fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.corp_cards.reissue_card.CorporateCardReissueFragment;

public interface ReissueCardInjector extends AndroidInjector<CorporateCardReissueFragment> {
  public interface Builder extends AndroidInjector.Factory<CorporateCardReissueFragment> {
  }
}
