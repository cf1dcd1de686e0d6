/*
 * Dagger Android injector for CardPaymentDialog; Builder has no public modifier but is still
 * public, as every interface member is.
 */
package ua.renlalix.cb.ui.home;

import cardpayment2.CardPaymentDialog;
import dagger.android.AndroidInjector;

public interface CardPaymentInjector extends AndroidInjector<CardPaymentDialog> {
  interface Builder extends AndroidInjector.Factory<CardPaymentDialog> {
  }
}
