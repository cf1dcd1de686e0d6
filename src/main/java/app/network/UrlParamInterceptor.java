/*
 * Base OkHttp interceptor that appends one query parameter, named by paramName, to requests whose
 * host occurs in the hosts string. The value comes from the subclass's getParamValue. Other
 * requests go through unchanged.
 */
package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class UrlParamInterceptor implements Interceptor {
    protected final String hosts;
    protected final String paramName;

    public UrlParamInterceptor(String hosts, String paramName) {
        this.hosts = hosts;
        this.paramName = paramName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final String host = request.url().uri().getHost();
        // Called on every request, even before the host check, so a subclass may return a changing
        // value; returning null skips the parameter. addQueryParameter appends, so an existing
        // parameter of the same name is kept.
        final String paramValue = getParamValue();
        if (host == null || !hosts.contains(host) || paramValue == null) {
            return chain.proceed(chain.request());
        }

        final HttpUrl url = request.url()
                .newBuilder()
                .addQueryParameter(paramName, paramValue)
                .build();

        return chain.proceed(request.newBuilder()
                .url(url)
                .build());
    }

    public abstract String getParamValue();
}
