/*
 * Holds the agent lists shown by the search screen, as plain results, default agents and other
 * matches, plus a flag for which group is active. Each setter empties its own final list and
 * copies the given items in. Each getter returns that same live list, so a caller that changes a
 * returned list changes this state.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.AgentEntity;

public class AgentsState {

    @NonNull
    private final List<AgentEntity> agentsList = new ArrayList<>();
    @NonNull
    private final List<AgentEntity> defaultAgents = new ArrayList<>();
    @NonNull
    private final List<AgentEntity> otherAgents = new ArrayList<>();

    private boolean defaultEnabled;

    /**
     * Empties the three lists but leaves defaultEnabled as it was.
     */
    public void clear() {
        agentsList.clear();
        defaultAgents.clear();
        otherAgents.clear();
    }

    @NonNull
    public List<AgentEntity> getDefaultAgents() {
        return defaultAgents;
    }

    @NonNull
    public List<AgentEntity> getAgentsList() {
        return agentsList;
    }

    @NonNull
    public List<AgentEntity> getOtherAgents() {
        return otherAgents;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    /**
     * Copies the items rather than keeping the caller's list, so later changes to the argument do
     * not reach this state; passing the same list that the getter returned would empty it before
     * the copy.
     */
    public void setDefaultAgents(@NonNull final List<AgentEntity> defaultAgents) {
        this.defaultAgents.clear();
        this.defaultAgents.addAll(defaultAgents);
    }

    public void setAgentsList(@NonNull final List<AgentEntity> agentsList) {
        this.agentsList.clear();
        this.agentsList.addAll(agentsList);
    }

    public void setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
    }

    public void setOtherAgents(@NonNull final List<AgentEntity> otherAgents) {
        this.otherAgents.clear();
        this.otherAgents.addAll(otherAgents);
    }
}
