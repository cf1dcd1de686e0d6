/*
 * Dagger contract for member injection of CorporateCardCashOrderFragment; the nested Builder
 * factory creates the injector for each fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderFragment;

public interface CashOrderFragmentInjector extends AndroidInjector<CorporateCardCashOrderFragment> {

  public interface Builder extends AndroidInjector.Factory<CorporateCardCashOrderFragment> {
  }
}
