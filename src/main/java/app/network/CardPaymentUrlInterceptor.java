/*
 * OkHttp interceptor that appends a process-wide override value as the str query parameter once
 * that value has been set. It only touches requests whose host appears in the card payment base
 * URL. Other requests, and every request while no override is set, pass through unchanged.
 */
package app.network;

import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CardPaymentUrlInterceptor implements Interceptor {
    protected final String baseUrl;
    /**
     * Static and shared by all instances, so one setOverrideUrl call changes them all; null
     * switches the rewrite off.
     */
    private static String overrideUrl;

    public CardPaymentUrlInterceptor() {
        this(Objects.requireNonNull(NetworkConfig.baseUrls.get("card_payment_base_url")));
    }

    public CardPaymentUrlInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static void setOverrideUrl(String overrideUrl) {
        CardPaymentUrlInterceptor.overrideUrl = overrideUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final String host = request.url().uri().getHost();
        // The host test is a substring check against the whole base URL string, not an exact host
        // comparison.
        if (host == null || !baseUrl.contains(host) || overrideUrl == null) {
            return chain.proceed(chain.request());
        }

        final HttpUrl url = request.url()
                .newBuilder()
                .addQueryParameter("str", overrideUrl)
                .build();

        return chain.proceed(request.newBuilder()
                .url(url)
                .build());
    }
}
