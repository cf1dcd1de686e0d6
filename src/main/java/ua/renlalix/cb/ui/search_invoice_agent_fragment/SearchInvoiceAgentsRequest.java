/*
 * Search request that adds an isSupplier flag and always passes false as the third base argument.
 * SearchInvoiceAgentsViewModel reads the flag to decide whether the default list is available by
 * account.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import app.payment.model.AgentFocus;

import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;

public class SearchInvoiceAgentsRequest extends SearchAgentsRequest {

    private final boolean isSupplier;

    public SearchInvoiceAgentsRequest(AgentFocus agentFocus, AgentEntity agentQuery, boolean isSupplier) {
        super(agentFocus, agentQuery, false);
        this.isSupplier = isSupplier;
    }

    public boolean isSupplier() {
        return isSupplier;
    }
}
