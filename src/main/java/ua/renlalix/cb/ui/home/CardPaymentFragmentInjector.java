/*
 * Dagger contract for member injection of CardPaymentFragment; the nested Builder factory creates
 * one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.card_payment.CardPaymentFragment;

public interface CardPaymentFragmentInjector extends AndroidInjector<CardPaymentFragment> {

  public interface Builder extends AndroidInjector.Factory<CardPaymentFragment> {
  }
}
