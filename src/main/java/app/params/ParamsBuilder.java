/*
 * Collects typed key-value pairs in one HashMap. A later put with the same key replaces the
 * earlier value, whatever its type, and getValues returns the live map rather than a copy.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }

}
