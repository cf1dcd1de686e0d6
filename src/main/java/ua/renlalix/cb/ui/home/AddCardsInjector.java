/*
 * Dagger Android members injector for AddCardsFragment, with a nested Builder factory that
 * produces it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.corp_cards.add_cards.AddCardsFragment;

public interface AddCardsInjector extends AndroidInjector<AddCardsFragment> {
  public interface Builder extends AndroidInjector.Factory<AddCardsFragment> {
  }

}
