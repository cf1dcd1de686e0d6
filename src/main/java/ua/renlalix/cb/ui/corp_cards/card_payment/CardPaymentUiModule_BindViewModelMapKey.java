/*
 * Supplies CardPaymentViewModel.class as a key value; the private constructor stops any instance
 * from being created.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import androidx.lifecycle.ViewModel;

public final class CardPaymentUiModule_BindViewModelMapKey {
  private CardPaymentUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return CardPaymentViewModel.class;
  }
}
