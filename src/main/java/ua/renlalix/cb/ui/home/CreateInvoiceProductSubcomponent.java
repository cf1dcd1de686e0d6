/*
 * Member injector for CreateInvoiceProductFragment; its nested Factory creates the injector for
 * one fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.invoice.CreateInvoiceProductFragment;

public interface CreateInvoiceProductSubcomponent extends AndroidInjector<CreateInvoiceProductFragment> {
	interface Factory extends AndroidInjector.Factory<CreateInvoiceProductFragment> {}
}
