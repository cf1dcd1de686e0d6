/*
 * Adds an ekb_id_jur_str query parameter to requests whose host is contained in the dst base URL,
 * once a value has been set. The value is static, so it is shared by all instances and applies to
 * every request through any of them until it is set again.
 */
package app.network;

import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EkbIdInterceptor implements Interceptor {

    /**
     * Null until setEkbIdJur is called, and setting it back to null stops the parameter being
     * added.
     */
    private static String ekbIdJur;

    protected final String baseUrl;

    public EkbIdInterceptor() {
        this(Objects.requireNonNull(NetworkConfig.baseUrls.get("dst_base_url")));
    }

    public EkbIdInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static void setEkbIdJur(final String ekbIdJur) {
        EkbIdInterceptor.ekbIdJur = ekbIdJur;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        final HttpUrl url = request.url();
        final String host = url.uri().getHost();

        // The test is baseUrl.contains(host), so any request host that is a substring of the base
        // URL also matches.
        if (host != null && baseUrl.contains(host) && ekbIdJur != null) {
            final HttpUrl newUrl = url.newBuilder()
                    .addQueryParameter("ekb_id_jur_str", ekbIdJur)
                    .build();

            Request newRequest = request.newBuilder().url(newUrl).build();
            return chain.proceed(newRequest);

        } else {
            return chain.proceed(chain.request());
        }

    }

}
