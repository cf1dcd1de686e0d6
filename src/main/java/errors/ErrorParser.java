package errors;

import com.google.gson.JsonObject;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

/**
 * Returns the first key present as a JSON primitive as the code, with the body's "message" as the
 * message and the label left null. It returns null when none of the keys match.
 */
public class ErrorParser implements ErrorParserContract {

    /**
     * Order sets priority: when several keys are present, the earlier one in this array wins.
     */
    private static final String[] ERROR_CODE_KEYS = {"code", "error_code", "errCode", "message"};

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {

        for (String key : ERROR_CODE_KEYS) {
            if (jsonObj.has(key) && jsonObj.get(key).isJsonPrimitive()) {
                return new ErrorData(jsonObj.get(key).getAsString(), null,
                        jsonObj.has("message") && jsonObj.get("message").isJsonPrimitive() ? jsonObj.get("message").getAsString() : null);
            }
        }
        return null;
    }
}
