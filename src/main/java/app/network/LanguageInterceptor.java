/*
 * Reads the locale from SessionData on every request, so a language change applies from the next
 * call.
 */
package app.network;

import java.io.IOException;

import android.text.TextUtils;

import app.config.SessionData;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's language with every request, so the servers answer in it.
 */
public class LanguageInterceptor implements Interceptor {

    private final SessionData session;

    public LanguageInterceptor(SessionData session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String locale = session.getLocale();
        // A null or empty locale leaves the request as it came.
        if (TextUtils.isEmpty(locale)) {
            return chain.proceed(request);
        }
        // header() replaces any Accept-Language already on the request instead of adding a second
        // one.
        return chain.proceed(request.newBuilder().header("Accept-Language", locale).build());
    }
}
