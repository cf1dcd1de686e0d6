/*
 * Adds a client_id query parameter to requests whose host is contained in the tariff plan base
 * URL. The id is taken from TariffPlanAuth at each call. Other hosts, and calls made while no id
 * is available, proceed unchanged, and subclasses can override getClientId to supply the id
 * another way.
 */
package app.network;

import java.io.IOException;
import java.util.Objects;

import app.auth.TariffPlanAuth;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TariffPlanClientInterceptor implements Interceptor {

    protected final String baseUrl;

    public TariffPlanClientInterceptor() {
        this(Objects.requireNonNull(NetworkConfig.baseUrls.get("tariff_plan_base_url")));
    }

    public TariffPlanClientInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    protected String getClientId() {
        return TariffPlanAuth.getClientId();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        final String host = request.url().uri().getHost();
        final String clientId = getClientId();

        // Host matching is a substring test against the base URL, and addQueryParameter appends,
        // so any client_id already on the URL stays alongside the new one.
        if (host != null && baseUrl.contains(host) && clientId != null) {
            final HttpUrl url = request.url().newBuilder()
                    .addQueryParameter("client_id", clientId).build();

            final Request newRequest = request.newBuilder().url(url).build();
            return chain.proceed(newRequest);

        } else {
            return chain.proceed(chain.request());
        }

    }

}
