/*
 * Member injector for CreateInvoiceDetailsFragment; the nested Factory takes a fragment instance
 * and returns the injector that supplies its fields.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.create_invoice_details.CreateInvoiceDetailsFragment;

public interface CreateInvoiceDetailsSubcomponent
        extends AndroidInjector<CreateInvoiceDetailsFragment> {
    interface Factory extends AndroidInjector.Factory<CreateInvoiceDetailsFragment> {}

}
