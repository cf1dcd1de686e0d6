/*
 * Turns a launch Intent into a string-keyed map by trying the data URI's query parameters, then a
 * JSON push_payload extra, then a plain payload extra. It returns null for a null intent or when
 * none of the three is present.
 */
package ua.renlalix.cb.ui.home;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class HomeIntentParser {
    public static Map<String, Object> parseIntentData(Intent intent) {
        if (intent == null) return null;

        Uri data = intent.getData();
        // A data URI wins over both extras, and a URI without a query yields an empty map, not
        // null.
        if (data != null) {
            Map<String, Object> result = new HashMap<>();
            for (String key : data.getQueryParameterNames()) {
                result.put(key, data.getQueryParameter(key));
            }
            return result;
        }

        String pushPayloadJson = intent.getStringExtra("push_payload");
        if (pushPayloadJson != null) {
            return new Gson().fromJson(pushPayloadJson, new TypeToken<Map<String, Object>>() {}.getType());
        }

        String payload = intent.getStringExtra("payload");
        if (payload != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("destination", "channels");
            map.put("data", payload);
            return map;
        }

        return null;
    }
}
