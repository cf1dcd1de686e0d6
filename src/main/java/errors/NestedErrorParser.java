/*
 * Runs the base key scan, then lets a nested "error" object override it: when that object has a
 * "code", the result becomes that code with null label and message, even if the base scan returned
 * null.
 */
package errors;

import com.google.gson.JsonObject;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

public class NestedErrorParser extends ErrorParser {

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {
        ErrorData errorData = super.parse(response, jsonObj);

        if (jsonObj.has("error") && jsonObj.get("error").isJsonObject()) {
            JsonObject mError = jsonObj.getAsJsonObject("error");

            if (mError.has("code")) {
                String code = mError.get("code").getAsString();
                errorData = new ErrorData(code, null, null);
            }
        }
        return errorData;
    }
}
