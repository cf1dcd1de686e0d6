/*
 * Turns a JsonObject into an Account by plain Gson deserialization, matching JSON keys to Account
 * fields. Mapping back is not supported and throws UnsupportedOperationException.
 */
package app.rest.mapping;

import app.config.SessionData;
import app.util.Converter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ua.renlalix.cb.utils.rest.models.Account;

public class AccountMapper extends Converter<JsonObject, Account> {


    private final SessionData converter;

    public AccountMapper(SessionData converter) {
        this.converter = converter;
    }

    @Override
    public Account map(JsonObject sourceObject) {
        // A fresh default Gson is built on every call, so no custom adapters or naming policies
        // apply.
        return new GsonBuilder()
                .create()
                .fromJson(sourceObject, Account.class);
    }

    @Override
    public JsonObject reverseMap(Account targetObject) {
        throw new UnsupportedOperationException("reverseMap not supported");
    }
}
