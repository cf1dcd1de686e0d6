/*
 * Pairs a message type with the raw key-value data of a received push; only the data map has a
 * getter.
 */
package push;

import java.util.Map;

import ua.renlalix.cb.core.entity.MessageType;

public class PushPayload {

    private final MessageType type;
    private final Map<String, String> data;

    public PushPayload(MessageType type, Map<String, String> data) {
        this.type = type;
        this.data = data;
    }


    public Map<String, String> getData() {
        return data;
    }
}
