/*
 * Converts string lists and string-to-string maps to and from JSON with Gson, making a new Gson
 * instance on every call and using TypeToken so the generic element types are kept when parsing.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * JSON serialization helper for string lists and string maps
 */
public class JsonHelper {
    public static String serializeList(List<String> items) {
        return new Gson().toJson(items);
    }

    public static String serializeMap(Map<String, String> items) {
        // A null map gives an empty string, not JSON text; serializeList has no such check and
        // passes null straight to Gson.
        return items == null ? "" : new Gson().toJson(items);
    }

    public static List<String> parseList(String json) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static Map<String, String> parseMap(String json) {
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }
}
