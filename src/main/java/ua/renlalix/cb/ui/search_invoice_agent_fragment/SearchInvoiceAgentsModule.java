/*
 * Reads back the request that SearchInvoiceAgentsFragment.newInstance stored in the fragment
 * arguments under SearchAgentsRequest.TAG.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;

public class SearchInvoiceAgentsModule {

    SearchAgentsRequest provideRequest(SearchInvoiceAgentsFragment fragment) {
        return (SearchAgentsRequest) fragment.requireArguments().getSerializable(SearchAgentsRequest.TAG);
    }
}
