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

        if (errorData != null && jsonObj.has("error_message")) {
            // If the field is present but is an array or object, getAsString throws.
            String message = jsonObj.get("error_message").getAsString();
            errorData = new ErrorData(errorData.getCode(), errorData.getLabel(), message);
        }
        return errorData;
    }
}
