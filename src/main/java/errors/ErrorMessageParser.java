package errors;

import com.google.gson.JsonObject;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

/**
 * Adds "error_message" as the description, but only when the base parser found a code.
 */
public class ErrorMessageParser extends ErrorParser {

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {
        ErrorData errorData = super.parse(response, jsonObj);

        if (errorData != null && jsonObj.has("error_message") && jsonObj.get("error_message").isJsonPrimitive()) {
            // Only a primitive is read; a null, array or object field is left out.
            String message = jsonObj.get("error_message").getAsString();
            errorData = new ErrorData(errorData.getCode(), errorData.getLabel(), message);
        }
        return errorData;
    }
}
