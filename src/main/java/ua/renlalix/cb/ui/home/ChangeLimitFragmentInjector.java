/*
 * Dagger contract for member injection of CorporateCardChangeLimitFragment; the nested Builder
 * factory creates the injector for each fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.change_limit.CorporateCardChangeLimitFragment;

public interface ChangeLimitFragmentInjector extends AndroidInjector<CorporateCardChangeLimitFragment> {

  public interface Builder extends AndroidInjector.Factory<CorporateCardChangeLimitFragment> {
  }
}
