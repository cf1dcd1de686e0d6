/*
 * Declares the one form-encoded POST that sends a single hit to the collect path, which is
 * resolved against the caller's base URL. Each fixed parameter becomes one form field, and the map
 * adds any extra fields.
 */
package app.factories;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for the Google Analytics collect endpoint.
 */
public interface AnalyticsApi {

    /**
     * Every field is marked encoded, so Retrofit sends each value exactly as given and does not
     * URL-encode it. Because the result is wrapped in Response, HTTP error statuses arrive as
     * ordinary emissions, and only transport failures reach onError.
     */
    @FormUrlEncoded
    @POST("/collect")
    Observable<Response<ResponseBody>> sendHit(
            @Header("User-Agent") String userAgent,
            @Field(value = "v", encoded = true) String version,
            @Field(value = "tid", encoded = true) String tid,
            @Field(value = "cid", encoded = true) String clientId,
            @Field(value = "t", encoded = true) String type,
            @Field(value = "ua", encoded = true) String userAgent2,
            @Field(value = "ec", encoded = true) String category,
            @Field(value = "ea", encoded = true) String action,
            @Field(value = "el", encoded = true) String label,
            @Field(value = "an", encoded = true) String appName,
            @Field(value = "av", encoded = true) String appVersion,
            @FieldMap(encoded = true) Map<String, String> payload
    );

}
