/*
 * Authorizes the "cpm" profile module through ProfileApi and validates the cookies the reply sets.
 * createRequest clears the stored "P24CPM" value and sends the auth data. handleCookieResponse
 * then parses every Set-Cookie header and requires non-empty P24CPM and CSRF-TOKEN cookies,
 * reporting and throwing CookieException otherwise. recoverFromError re-authorizes and
 * resubscribes the caller's request when it receives a CookieException, and defers all other
 * errors to BaseAuth.
 */
package app.auth;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import app.config.CookieStore;
import app.profile.ProfileApi;
import app.util2.StringUtils;
import rest.errors.NetworkErrorConverter;
import retrofit2.Response;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class CpmAuth extends BaseAuth<Response<Void>> {

    private final ProfileApi service;

    public CpmAuth(ExtAuthApi authApi,
                   CookieStore store,
                   NetworkErrorConverter scheduler,
                   ProfileApi service) {
        super(authApi, store, scheduler);
        this.service = service;
    }

    /**
     * ProfileRepository's name for authorize: runs the request inside the module session.
     */
    public <T> Single<T> wrap(Single<T> source) {
        return authorize(source);
    }

    @Override
    protected <T> Single<T> recoverFromError(Single<T> source, Throwable error) {
        // Any CookieException reaching this handler is treated like a refresh: a new authorization
        // runs, then source is subscribed again.
        if (error instanceof CpmAuth.CookieException) {
            return getAuthSource().flatMap(res -> passThroughResponse(source, res));
        } else {
            return super.recoverFromError(source, error);
        }
    }

    @Override
    protected Single<Response<Void>> createRequest(String data) {
        // Clearing the value first means a failed authorization leaves no earlier value under this
        // session name in the store.
        store.removeKey(getSessionName());
        return service.authProfile(data, "p24v3")
                .doOnSuccess(this::handleCookieResponse);
    }

    private static <T> SingleSource<T> passThroughResponse(Single<T> source, Response<Void> res) throws Exception {
        return source;
    }

    private void handleCookieResponse(Response<Void> response) throws Exception {
        try {
            // values returns every Set-Cookie header, and HttpCookie.parse can yield several
            // cookies per header, so all cookies are collected before the checks.
            List<String> cookieHeadersList = response.headers().values("Set-Cookie");
            final List<HttpCookie> cookieList = new ArrayList<>();
            for (String cookieHeaders : cookieHeadersList) {
                cookieList.addAll(HttpCookie.parse(cookieHeaders));
            }
            checkCookie(cookieList, getSessionName());
            checkCookie(cookieList, "CSRF-TOKEN");
        } catch (Exception e) {
            // Any failure, including a parse error, is recorded and rethrown. Inside doOnSuccess,
            // this turns the authorization Single into an error.
            reportError(e);
            throw e;
        }

    }

    /**
     * Protected so a subclass can replace how failures are recorded.
     */
    protected void reportError(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    private void checkCookie(List<HttpCookie> cookieList, String name) throws Exception {
        for (HttpCookie cookie : cookieList) {
            // Names match case-insensitively, and the first cookie with the name decides. For
            // example, cookies [p24cpm=abc, P24CPM=] pass for P24CPM, while [P24CPM=] alone
            // throws.
            if (name.equalsIgnoreCase(cookie.getName())) {
                if (StringUtils.isNullOrEmpty(cookie.getValue())) {
                    throw new CpmAuth.CookieException(String.format("%1s has wrong value: %2s.", name, cookie.getValue()));
                }
                return;
            }
        }
        // Reached only when no cookie carries the name.
        throw new CpmAuth.CookieException(String.format("%1s was not found.", name));
    }

    @Override
    protected String getModuleName() {
        return "cpm";
    }

    @Override
    protected String getSessionName() {
        return "P24CPM";
    }

    /**
     * Checked exception that recoverFromError matches to trigger re-authorization.
     */
    public static class CookieException extends Exception {

        public CookieException(String message) {
            super(message);
        }
    }
}
