/*
 * OkHttp interceptor that, for every request, fills in a company_id query parameter when it is
 * absent or empty. It also sets request id, user agent, device and app version headers. After the
 * response arrives it records the time on SessionData, but only for requests whose URL contains
 * the v3 base URL.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.config.CompanySession;
import app.config.SessionData;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class V3HeaderInterceptor implements Interceptor {
    private final SessionData appConfig;
    private final String baseUrl;
    private final CompanySession companySession;

    public V3HeaderInterceptor(SessionData appConfig, CompanySession companySession) {
        this.appConfig = appConfig;
        this.companySession = companySession;
        baseUrl = Objects.requireNonNull(NetworkConfig.baseUrls.get("v3_base_url"));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final HttpUrl url = request.url();
        final HttpUrl.Builder builder = url.newBuilder();

        final Set<String> paramNames = url.queryParameterNames();
        final String companyId = companySession.getCompanyId();

        // An empty company_id is not replaced: addQueryParameter appends, so a URL with
        // ?company_id= ends up with both the empty value and the new one, as in
        // ?company_id=&company_id=42.
        if (!paramNames.contains("company_id") || TextUtils.isEmpty(url.queryParameter("company_id"))) {
            builder.addQueryParameter("company_id", companyId);
        }
        // header() replaces any value the caller set, unlike addHeader, and each call to intercept
        // draws a new UUID for x-request-id.
        final Request build = request.newBuilder()
                .url(builder.build())
                .header("x-request-id", UUID.randomUUID().toString())
                .header("User-Agent", appConfig.getServerLanguage())
                .header("device", "android")
                .header("appversion", appConfig.getAppVersion())
                .method(request.method(), request.body())
                .build();
        final Response response = chain.proceed(build);

        // The check uses the original URL and runs only after proceed returns, so a request that
        // throws does not update the last request time.
        if (url.toString().contains(baseUrl)) {
            appConfig.setLastRequestTime(System.currentTimeMillis());
        }

        return response;
    }
}
