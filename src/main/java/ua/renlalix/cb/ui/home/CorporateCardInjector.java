/*
 * Dagger Android injector for CorporateCardFragment; the nested Builder is the factory Dagger uses
 * to create it.
 */
package ua.renlalix.cb.ui.home;

import ui.corp_cards.card_dialog.CorporateCardFragment;
import dagger.android.AndroidInjector;

public interface CorporateCardInjector extends AndroidInjector<CorporateCardFragment> {
  public interface Builder extends AndroidInjector.Factory<CorporateCardFragment> {
  }
}
