/*
 * Appends theme and locale query parameters to requests whose full URL contains the e-reporting
 * base URL. The theme comes from AmountLabels and the locale from the session's app language, both
 * read at request time. The base URL is read from NetworkConfig once, in the constructor, and
 * other requests proceed unchanged.
 */
package app.network;

import java.io.IOException;
import java.net.URI;
import java.util.Objects;

import app.config.SessionData;
import app.labels.AmountLabels;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EReportingInterceptor implements Interceptor {

    protected final String reportingUrl;

    private final SessionData preferences;
    private final AmountLabels themeProvider;

    public EReportingInterceptor(final SessionData preferences, final AmountLabels themeProvider) {
        this.preferences = preferences;
        this.themeProvider = themeProvider;
        // If the base URL is missing or is not a valid URI, the exception is printed and
        // reportingUrl stays null.
        String erp = null;
        try {
            erp = new URI(Objects.requireNonNull(NetworkConfig.baseUrls.get("e_reporting_base_url"))).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportingUrl = erp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        final HttpUrl url = request.url();
        // This holds the whole URL, not just the host, so the match is a substring test that also
        // covers the path and query.
        final String host = url.uri().toString();

        if (host.contains(reportingUrl)) {
            final HttpUrl newUrl;
            // addQueryParameter appends, so a request that already has theme or locale ends up
            // carrying that parameter twice.
            newUrl = url.newBuilder()
                    .addQueryParameter("theme", themeProvider.getTheme())
                    .addQueryParameter("locale", preferences.getAppLanguage())
                    .build();

            Request newRequest = request.newBuilder().url(newUrl).build();
            return chain.proceed(newRequest);

        } else {
            return chain.proceed(chain.request());
        }

    }
}
