/*
 * Dagger contract for member injection of InvoiceInfoFragment; its Builder factory creates the
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.invoice_info.InvoiceInfoFragment;

public interface InvoiceInfoFragmentInjector extends AndroidInjector<InvoiceInfoFragment> {

  public interface Builder extends AndroidInjector.Factory<InvoiceInfoFragment> {
  }
}
