package ua.renlalix.cb.ui.home;

import corp.cards.MelsaTraAddCardsDocFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for MelsaTraAddCardsDocFragment, with its builder declared alongside.
 */
public interface AddCardsDocInjector extends AndroidInjector<MelsaTraAddCardsDocFragment> {
  public interface Builder extends AndroidInjector.Factory<MelsaTraAddCardsDocFragment> {
  }

}
