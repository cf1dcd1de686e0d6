/*
 * Builds the reply map for a picked agent; its only key, entity, holds the agent's details.
 */
package ua.renlalix.cb.ui.flutter_module;

import java.util.HashMap;

import ua.renlalix.cb.core.entity.AgentEntity;

class AgentResultMap extends HashMap<String, Object> {

    final FlutterModuleFragment fragment;
    final AgentEntity agent;

    AgentResultMap(FlutterModuleFragment fragment, AgentEntity agent) {
        this.fragment = fragment;
        this.agent = agent;

        // This runs after agent is assigned, because AgentDetailsMap reads resultMap.agent in its
        // constructor.
        put("entity", new AgentDetailsMap(this));
    }
}
