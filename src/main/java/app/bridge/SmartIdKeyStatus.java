/*
 * Holds one boolean, set once, and turns it into a one-entry reply map for a method-channel call.
 */
package app.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether the company has a Smart ID key, as answered to the Flutter module when the settings
 * screen it opened is closed.
 */
public class SmartIdKeyStatus {

    private final boolean keyPresent;

    public SmartIdKeyStatus(boolean keyPresent) {
        this.keyPresent = keyPresent;
    }

    /**
     * The method-channel reply; the key follows the snake_case names of the module's other maps.
     */
    public Map<String, Object> toResult() {
        // A new map on each call, so a caller may change the returned map without touching this
        // object.
        final Map<String, Object> result = new HashMap<>();
        result.put("smart_id_key_present", keyPresent);
        return result;
    }
}
