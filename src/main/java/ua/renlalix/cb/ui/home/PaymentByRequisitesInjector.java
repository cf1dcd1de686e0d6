/*
 * Dagger Android injector for NewPaymentByRequisitesFragment, with a nested Builder serving as the
 * AndroidInjector.Factory that creates it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import app.payment.injection.NewPaymentByRequisitesFragment;

public interface PaymentByRequisitesInjector extends AndroidInjector<NewPaymentByRequisitesFragment> {
  public interface Builder extends AndroidInjector.Factory<NewPaymentByRequisitesFragment> {
  }
}
