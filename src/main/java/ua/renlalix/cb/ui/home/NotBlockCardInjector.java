/*
 * Dagger Android injector for CorporateCardNotBlockFragment; the nested Builder is the
 * AndroidInjector.Factory Dagger uses to create it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.corp_cards.not_block_card.CorporateCardNotBlockFragment;

public interface NotBlockCardInjector extends AndroidInjector<CorporateCardNotBlockFragment> {
  public interface Builder extends AndroidInjector.Factory<CorporateCardNotBlockFragment> {
  }
}
