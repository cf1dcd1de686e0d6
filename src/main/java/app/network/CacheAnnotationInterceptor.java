/*
 * Reads the CacheDuration annotation from the Retrofit service method behind each request. When
 * the annotation is present, its duration and unit become the connect, read and write timeouts for
 * that one call. Requests without the annotation keep the chain's existing timeouts.
 */
package app.network;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

public class CacheAnnotationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        // Only requests built by Retrofit carry an Invocation tag, so requests built by hand fall
        // through to the plain proceed at the end.
        final Invocation invocation = request.tag(Invocation.class);
        final Method method = invocation != null ? invocation.method() : null;
        final CacheDuration cacheDuration = method != null ? method.getAnnotation(CacheDuration.class) : null;

        if (cacheDuration != null) {
            return chain
                    .withConnectTimeout(cacheDuration.duration(), cacheDuration.unit())
                    .withReadTimeout(cacheDuration.duration(), cacheDuration.unit())
                    .withWriteTimeout(cacheDuration.duration(), cacheDuration.unit())
                    .proceed(request);
        }
        return chain.proceed(request);
    }

}
