/*
 * Adds a client_id query parameter to requests whose host is contained in the tpm base URL. The id
 * is looked up in TemplatesAuth's client id cache by the request's company_id. Requests with no
 * company_id, or whose company has no cached id, go through unchanged.
 */
package app.network;

import java.io.IOException;
import java.util.Objects;

import app.auth.TemplatesAuth;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TpmInterceptor implements Interceptor {

    protected final String baseUrl;

    public TpmInterceptor() {
        this(Objects.requireNonNull(NetworkConfig.baseUrls.get("tpm_base_url")));
    }

    public TpmInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        final String host = request.url().uri().getHost();
        final String companyId = request.url().queryParameter("company_id");
        // For example, company_id=42 yields the cache's value for key 42 as client_id; without
        // company_id the cache is never consulted.
        final String clientId = companyId != null ? TemplatesAuth.getClientIdCache().get(companyId) : null;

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
