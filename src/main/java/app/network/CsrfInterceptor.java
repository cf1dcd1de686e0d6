/*
 * Carries a CSRF token between calls whose path contains /api/profile/. The last token seen is
 * sent in the x-csrf-token request header, and any response that returns a non-empty x-csrf-token
 * header replaces it. Other paths pass through untouched.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CsrfInterceptor implements Interceptor {
    /**
     * Shared by every call through this instance, and null until a profile response supplies one.
     */
    private String csrfToken;

    public CsrfInterceptor() {
    }

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().uri().getPath();

        if (path.contains("/api/profile/")) {
            Response response;

            if (csrfToken != null) {
                request = request.newBuilder()
                        .header("x-csrf-token", csrfToken)
                        .build();

                response = chain.proceed(request);
            } else {
                response = chain.proceed(request);
            }

            String newToken = response.header("x-csrf-token");

            // An absent or empty header keeps the previous token instead of clearing it.
            if (!TextUtils.isEmpty(newToken))
                csrfToken = newToken;

            return response;

        } else {
            return chain.proceed(request);
        }
    }
}
