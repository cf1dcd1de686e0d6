package ua.renlalix.cb.ui.home;

import oa.b_2;
import app.payment.injection.NewPaymentByRequisitesFragment;

/**
 * Injector for NewPaymentByRequisitesFragment, with its builder declared alongside.
 */
public interface PaymentByRequisitesInjector extends b_2<NewPaymentByRequisitesFragment> {
  public interface Builder extends b_2.a_2<NewPaymentByRequisitesFragment> {
  }
}
