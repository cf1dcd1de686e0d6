package ua.renlalix.cb.ui.home;

import cardpayment2.CardPaymentDialog;
import oa.b_2;

/**
 * Injector for CardPaymentDialog, with its builder declared alongside.
 */
public interface CardPaymentInjector extends b_2<CardPaymentDialog> {
  interface Builder extends b_2.a_2<CardPaymentDialog> {
  }
}
