package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.corp_cards.add_card.MelsaTraAddCardFragment;

/**
 * Injector for MelsaTraAddCardFragment, with its builder declared alongside.
 */
public interface AddCardInjector extends AndroidInjector<MelsaTraAddCardFragment> {
  public interface Builder extends AndroidInjector.Factory<MelsaTraAddCardFragment> {
  }
}
