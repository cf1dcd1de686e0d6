/*
 * Member injector for SearchInvoiceAgentsFragment; its nested Factory takes a fragment instance
 * and returns the injector that fills its fields.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.search_invoice_agent_fragment.SearchInvoiceAgentsFragment;

public interface SearchInvoiceAgentsSubcomponent
        extends AndroidInjector<SearchInvoiceAgentsFragment> {
    interface Factory extends AndroidInjector.Factory<SearchInvoiceAgentsFragment> {}
}
