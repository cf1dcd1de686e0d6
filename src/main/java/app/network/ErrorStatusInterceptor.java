/*
 * Checks the JSON body of responses from hosts contained in the sp base URL. When the body holds a
 * status field equal to err, ignoring case, the response is rewritten as HTTP 500 so callers treat
 * it as a failure. Other hosts, bodies that cannot be parsed and bodies without that status pass
 * through unchanged.
 */
package app.network;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorStatusInterceptor implements Interceptor {

    protected final String baseUrl;

    public ErrorStatusInterceptor() {
        this(Objects.requireNonNull(NetworkConfig.baseUrls.get("sp_base_url")));
    }

    public ErrorStatusInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        final String host = request.url().uri().getHost();

        if (host != null && baseUrl.contains(host)) {
            Response response = chain.proceed(request);
            // peekBody reads at most 2048 bytes and leaves the original body unconsumed. A longer
            // body is therefore cut off for this check and may fail to parse, in which case the
            // original response is returned.
            String bodyString = response.peekBody(2048).string();

            try {
                final JsonObject jsonObject = new Gson().fromJson(bodyString, JsonObject.class);
                if (jsonObject.has("status") && "err".equalsIgnoreCase(jsonObject.get("status").getAsString())) { // error reported inside the body is turned into a 500 response
                    // The new body is the parsed object serialized again, not the raw bytes, and
                    // it keeps the original content type.
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), jsonObject.toString());
                    return response.newBuilder().code(500).body(responseBody).build();
                }
            } catch (Exception ignore) {
                Logger.d(ignore);
            }
            return response;


        } else {
            return chain.proceed(chain.request());
        }


    }
}
