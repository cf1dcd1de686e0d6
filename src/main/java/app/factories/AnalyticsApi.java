package app.factories;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.Observable;

import http.FieldMap;
import http.FormEncoded;
import http.FormField;
import http.Header;
import http.Post;

/**
 * Retrofit service for the Google Analytics collect endpoint.
 */
public interface AnalyticsApi {

    /**
     * Every field is marked encoded, so values are sent exactly as given. A caller must escape any
     * reserved characters first.
     */
    @FormEncoded
    @Post("/collect")
    Observable<Response<ResponseBody>> sendHit(
            @Header("User-Agent") String userAgent,
            @FormField(value = "v", encoded = true) String version,
            @FormField(value = "tid", encoded = true) String tid,
            @FormField(value = "cid", encoded = true) String clientId,
            @FormField(value = "t", encoded = true) String type,
            @FormField(value = "ua", encoded = true) String userAgent2,
            @FormField(value = "ec", encoded = true) String category,
            @FormField(value = "ea", encoded = true) String action,
            @FormField(value = "el", encoded = true) String label,
            @FormField(value = "an", encoded = true) String appName,
            @FormField(value = "av", encoded = true) String appVersion,
            @FieldMap(encoded = true) Map<String, String> payload
    );

}
