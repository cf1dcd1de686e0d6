/*
 * Normalises the level_sign member of the incoming JsonObject in place, then deserialises the
 * whole object into a Payment with a default Gson. The caller's JsonObject is changed by this
 * call.
 */
package app.rest.mapping;

import app.util.Converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentMapper extends Converter<JsonObject, Payment> {

    @Override
    public Payment map(JsonObject sourceObject) {
        Gson gson = new GsonBuilder().create();

        // A primitive level_sign, e.g. "x", is replaced with an empty object so that it takes the
        // object shape below.
        if (sourceObject.has("level_sign") &&
                sourceObject.get("level_sign").isJsonPrimitive()) {
            sourceObject.remove("level_sign");
            sourceObject.add("level_sign", new JsonObject());
        }

        if (sourceObject.has("level_sign") &&
                sourceObject.get("level_sign").isJsonObject()) {
            Iterator<Map.Entry<String, JsonElement>> iterator =
                    sourceObject.get("level_sign").getAsJsonObject().entrySet().iterator();
            // Entries are removed through the iterator, because removing them from the map while
            // looping would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> element = iterator.next();
                if (element.getValue().isJsonNull()) {
                    iterator.remove();
                } else {
                    // Non-null values become string primitives, e.g. 2 becomes "2", so every
                    // remaining entry is a string.
                    element.setValue(new JsonPrimitive(element.getValue().getAsString()));
                }
            }
        }

        return gson.fromJson(sourceObject, Payment.class);
    }

    @Override
    public JsonObject reverseMap(Payment targetObject) {
        throw new UnsupportedOperationException("reverseMap not supported");
    }
}
