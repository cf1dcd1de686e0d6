/*
 * Copies the agent's name, getInn and getNumber values into the keys name, edrpou and account of a
 * channel reply.
 */
package ua.renlalix.cb.ui.flutter_module;

import java.util.HashMap;

class AgentDetailsMap extends HashMap<String, Object> {

    final AgentResultMap resultMap;

    AgentDetailsMap(AgentResultMap resultMap) {
        this.resultMap = resultMap;
        put("name", resultMap.agent.getName());
        put("edrpou", resultMap.agent.getInn());
        put("account", resultMap.agent.getNumber());
    }
}
