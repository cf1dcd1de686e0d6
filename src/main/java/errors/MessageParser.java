/*
 * Runs the base key scan and, only when it found a code, rebuilds the result with the same code
 * and label and the body's primitive "message" as the message; otherwise the base result, possibly
 * null, passes through unchanged.
 */
package errors;

import com.google.gson.JsonObject;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

public class MessageParser extends ErrorParser {

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {
        ErrorData errorData = super.parse(response, jsonObj);

        if (errorData != null && jsonObj.has("message") && jsonObj.get("message").isJsonPrimitive()) {
            String message = jsonObj.get("message").getAsString();
            errorData = new ErrorData(errorData.getCode(), errorData.getLabel(), message);
        }
        return errorData;
    }
}
