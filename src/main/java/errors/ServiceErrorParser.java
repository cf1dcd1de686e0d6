/*
 * Turns two body shapes into ErrorData. A "serviceErrorData" object takes precedence: its
 * primitive errorCode, errorMessage and localizedMessageForDisplay fill the three constructor
 * arguments in that order, each null when missing, so this branch returns ErrorData even when all
 * three are absent. Otherwise a top-level primitive "errorCode" gets the default message from
 * RateLabels, and any other body yields null.
 */
package errors;

import com.google.gson.JsonObject;

import app.labels.RateLabels;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

public class ServiceErrorParser implements ErrorParserContract {

    private final RateLabels resources;

    public ServiceErrorParser(RateLabels resources) {
        this.resources = resources;
    }

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {

        // Error response with leading object "serviceErrorData"
        if (jsonObj.has("serviceErrorData") && jsonObj.get("serviceErrorData").isJsonObject()) {

            JsonObject ttiMobileErrorData = jsonObj.get("serviceErrorData").getAsJsonObject();

            String code = null;
            String description = null;
            String label = null;

            if (ttiMobileErrorData.has("errorCode") && ttiMobileErrorData.get("errorCode").isJsonPrimitive()) {
                code = ttiMobileErrorData.get("errorCode").getAsString();
            }

            if (ttiMobileErrorData.has("errorMessage") && ttiMobileErrorData.get("errorMessage").isJsonPrimitive()) {
                description = ttiMobileErrorData.get("errorMessage").getAsString();
            }

            if (ttiMobileErrorData.has("localizedMessageForDisplay") && ttiMobileErrorData.get("localizedMessageForDisplay").isJsonPrimitive()) {
                label = ttiMobileErrorData.get("localizedMessageForDisplay").getAsString();
            }

            // For {"serviceErrorData":{"errorCode":"42"}} this returns ErrorData("42", null,
            // null), without the default message.
            return new ErrorData(code, description, label);
        }

        // Error response with a top-level "errorCode"
        if (jsonObj.has("errorCode") && jsonObj.get("errorCode").isJsonPrimitive()) {
            return new ErrorData(jsonObj.get("errorCode").getAsString(), null, resources.getDefaultErrorMessage());
        }

        return null;
    }

}
