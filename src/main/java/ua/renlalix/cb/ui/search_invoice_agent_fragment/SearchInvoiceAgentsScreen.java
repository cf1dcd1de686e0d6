/*
 * Navigation screen holding a request. Each getFragment call builds a new
 * SearchInvoiceAgentsFragment from that request.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;

public class SearchInvoiceAgentsScreen extends FragmentScreen {

    private final SearchAgentsRequest request;

    public SearchInvoiceAgentsScreen(SearchAgentsRequest request) {
        this.request = request;
    }

    @Override
    public Fragment getFragment() {
        return SearchInvoiceAgentsFragment.newInstance(request);
    }

    @Override
    public String getScreenKey() {
        // The key is a constant, so every instance reports the same key whatever request it holds.
        return "SearchInvoiceAgentsScreen";
    }
}
