/*
 * Member injector for InvoicePaymentProgressFragment; the nested Factory takes a fragment instance
 * and returns the injector that fills its fields.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.get_invoice_payment.InvoicePaymentProgressFragment;

public interface InvoicePaymentSubcomponent extends AndroidInjector<InvoicePaymentProgressFragment> {
    interface Factory extends AndroidInjector.Factory<InvoicePaymentProgressFragment> {}
}
