/*
 * Turns an HTTP response and its parsed JSON body into ErrorData.
 */
package errors;

import com.google.gson.JsonObject;

import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

public interface ErrorParserContract {

    ErrorData parse(Response response, JsonObject jsonObj);
}
