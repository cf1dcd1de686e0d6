/*
 * Holds one possibly null Boolean flag and exposes it as a one-entry map under the key
 * "hasSmartIdKey".
 */
package app.smartid4;

import java.util.HashMap;
import java.util.Map;

public class SmartIdKeyState {
    final Boolean hasSmartIdKey;

    public SmartIdKeyState(Boolean hasSmartIdKey) {
        this.hasSmartIdKey = hasSmartIdKey;
    }

    public Map<String, Object> toMap() {
        return new HashMap<String, Object>() {{
            put("hasSmartIdKey", hasSmartIdKey);
        }};
    }
}
