/*
 * Extends a base ErrorData with two extra values, the first element of the "params" array and the
 * top-level "pred", each kept only when it is a JSON primitive. A body without any code key yields
 * null, not an empty PaymentPredErrorData. Example: {"code":"E1","params":["a","b"],"pred":"p"}
 * gives code E1, param "a" and pred "p".
 */
package errors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;
import ua.renlalix.cb.core.entity.PaymentPredErrorData;

public class PaymentPredErrorParser extends ErrorParser {

    @Override
    public ErrorData parse(Response response, JsonObject jsonObj) {
        ErrorData errorData = super.parse(response, jsonObj);
        if (errorData != null) {
            String param = null;
            JsonElement mElem = jsonObj.get("params");
            if (mElem != null && mElem.isJsonArray()) {
                JsonArray jsonArray = mElem.getAsJsonArray();
                // An empty array or a non-primitive first element leaves param null.
                if (jsonArray.size() > 0 && jsonArray.get(0).isJsonPrimitive()) {
                    param = jsonArray.get(0).getAsString();
                }
            }

            String pred = null;
            mElem = jsonObj.get("pred");
            if (mElem != null && mElem.isJsonPrimitive()) {
                pred = mElem.getAsString();
            }
            return new PaymentPredErrorData(errorData, param, pred);
        }
        return null;
    }
}
