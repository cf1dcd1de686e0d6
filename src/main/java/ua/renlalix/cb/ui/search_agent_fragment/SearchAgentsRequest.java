/*
 * Serializable bundle of search settings: the focus, the preset agent to search around, the budget
 * flag and an optional source account number. All fields are final and are set only in the
 * constructors, and each has a plain getter.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import java.io.Serializable;

import app.payment.model.AgentFocus;

import ua.renlalix.cb.core.entity.AgentEntity;

public class SearchAgentsRequest implements Serializable {

    public final static String TAG = SearchAgentsRequest.class.getCanonicalName();
    private final AgentFocus agentFocus;
    private final AgentEntity agentEntity;
    private final boolean isBudget;
    private final String sourceAccountNumber;

    public SearchAgentsRequest(AgentFocus agentFocus, AgentEntity agentEntity, boolean amIBudget) {
        // A null source account means SearchAgentsViewModel excludes no account from the
        // own-account list.
        this(agentFocus, agentEntity, amIBudget, null);
    }

    public SearchAgentsRequest(AgentFocus agentFocus, AgentEntity agentEntity, boolean amIBudget, String mSourceAccountNumber) {
        this.agentFocus = agentFocus;
        this.isBudget = amIBudget;
        this.agentEntity = agentEntity;
        this.sourceAccountNumber = mSourceAccountNumber;
    }

    public AgentEntity getAgentEntity() {
        return agentEntity;
    }

    public AgentFocus getAgentFocus() {
        return agentFocus;
    }

    public String getSourceAccountNumber() {
        return sourceAccountNumber;
    }

    public boolean isBudget() {
        return isBudget;
    }
}
