/*
 * Runs after chain.proceed, so it sees the server's answer before any outer interceptor does. The
 * checks go in order: 401, then success, then JSON parsing. Only a failed non-401 answer whose
 * body is a JSON object reaches the parsers.
 */
package app.network;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.labels.RateLabels;

import errors.ErrorParserContract;
import errors.NestedErrorParser;
import errors.PaymentPredErrorParser;
import errors.ResponseErrorParser;
import errors.ServiceErrorParser;

import exceptions.ApiException;
import exceptions.SessionExpiredException;

import okhttp3.Interceptor;
import okhttp3.Response;

import ua.renlalix.cb.core.entity.ErrorData;

/**
 * Turns an error answer into an ApiException carrying the status, the server's message and the
 * parsed error data. The parsers are tried in order and the first that knows the body's format
 * wins; a body no parser knows is passed on unchanged. A 401 means the session has expired.
 */
public class ErrorInterceptor implements Interceptor {

    private final List<ErrorParserContract> parsers;

    public ErrorInterceptor(RateLabels resources) {
        // Order matters: a body that two parsers both accept is reported in the first one's form.
        this.parsers = Arrays.asList(
                new ServiceErrorParser(resources),
                new ResponseErrorParser(resources),
                new PaymentPredErrorParser(),
                new NestedErrorParser());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            // Closing before the throw releases the connection, since nothing further down will
            // read this response.
            response.close();
            throw new SessionExpiredException();
        }
        if (response.isSuccessful()) {
            return response;
        }
        JsonObject json;
        try {
            // peekBody copies at most 64 KiB and leaves the original body unread, so a response
            // passed on unchanged can still be read by Retrofit; a longer body is cut off, fails
            // to parse and is passed on as it is.
            json = JsonParser.parseString(response.peekBody(64 * 1024).string()).getAsJsonObject();
        } catch (Exception e) {
            // not a JSON object: Retrofit reports the status as it is
            return response;
        }
        for (ErrorParserContract parser : parsers) {
            ErrorData errorData = parser.parse(response, json);
            if (errorData != null) {
                response.close();
                throw new ApiException(response.code(), errorData.getMessage(), errorData.getCode(), errorData);
            }
        }
        return response;
    }
}
