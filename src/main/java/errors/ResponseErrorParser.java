/*
 * Reads failures wrapped in a "response" object whose "successfully" field is "n"; any other body
 * yields null. The code comes from response.resultData.code when present, otherwise from the HTTP
 * "Reason" header, which gives null when that header is absent. Either way the label is null and
 * the message is the default error text from RateLabels.
 */
package errors;

import com.google.gson.JsonObject;

import app.labels.RateLabels;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

public class ResponseErrorParser implements ErrorParserContract {

    private final RateLabels resources;

    public ResponseErrorParser(RateLabels resources) {
        this.resources = resources;
    }

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {

        if (jsonObj.has("response") && jsonObj.get("response").isJsonObject()) {

            JsonObject ttiError = jsonObj.get("response").getAsJsonObject();

            String code = null;

            // Only the exact lowercase "n" counts as a failure; "N" or "false" falls through to
            // null.
            if (ttiError.has("successfully") && "n".equals(ttiError.get("successfully").getAsString())) {

                if (ttiError.has("resultData") && ttiError.get("resultData").isJsonObject()) {

                    JsonObject ttiResultData = ttiError.get("resultData").getAsJsonObject();

                    if (ttiResultData.has("code")) {
                        code = ttiResultData.get("code").getAsString();
                        return new ErrorData(code, null, resources.getDefaultErrorMessage());
                    }
                }

                code = response.header("Reason", null);

                return new ErrorData(code, null, resources.getDefaultErrorMessage());
            }
        }
        return null;
    }
}
