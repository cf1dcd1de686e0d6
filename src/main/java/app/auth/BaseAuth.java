/*
 * Shared authorization flow for module sessions. authorize asks the cookie store whether the named
 * session is alive for sessionKey, and when it is not, it runs getAuthSource before subscribing
 * the caller's request. getAuthSource chains loadAuthParams, requestFromData, the subclass's
 * createRequest and onResult, and keeps the built Single until switchSession clears it. Failures
 * go through recoverFromError, which re-authorizes here only on RefreshRequiredException.
 * Subclasses supply the module name, session name and request, and may override onResult,
 * onLoadError, loadAuthParams and recoverFromError.
 */
package app.auth;

import android.text.TextUtils;

import exceptions.ApiException;
import exceptions.RefreshRequiredException;

import java.util.Map;

import app.config.CookieStore;
import rest.errors.NetworkErrorConverter;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import domain.RequestExecutor;

public abstract class BaseAuth<R> implements RequestExecutor {

    private final NetworkErrorConverter scheduler;
    protected final CookieStore store;
    protected String sessionKey;
    protected final ExtAuthApi authApi;
    /**
     * Built lazily and reset to null by switchSession. Through share(), subscribers arriving while
     * a run is in flight join it, and a subscriber arriving after a run has finished starts a new
     * upstream run.
     */
    private Single<R> cachedAuth;

    public BaseAuth(ExtAuthApi authApi, CookieStore store, NetworkErrorConverter scheduler) {
        this.authApi = authApi;
        this.store = store;
        this.scheduler = scheduler;
    }

    @Override
    public <T> Single<T> authorize(Single<T> source) {
        boolean alive = store.checkCredentials(getSessionName(), sessionKey);
        // Authorize first when the stored session is not valid; errors retry the original source
        Single<T> authorized = source;
        // flatMap subscribes to source only after the authorization emits. If the authorization
        // fails, source is never subscribed.
        if (!alive) authorized = getAuthSource().flatMap(result -> resubscribeOnAuth(source, result));
        // The handler covers both branches, so a failure of the authorization or of source itself
        // reaches recoverFromError.
        return authorized.onErrorResumeNext(e -> fallbackOnError(source, (Throwable) e));
    }

    public <T> Single<T> switchSession(Single<T> source, String key) {
        // Only a changed key is persisted and clears the cache; TextUtils.equals treats two nulls
        // as equal. The same key goes straight to authorize.
        if (!TextUtils.equals(sessionKey, key)) {
            store.putValue(getSessionName(), key);
            // Cleared so the next getAuthSource builds a chain that reads the new sessionKey,
            // which SmartIdAuth and TemplatesAuth pass into their requests.
            cachedAuth = null;
            sessionKey = key;
        }
        return authorize(source);
    }

    /**
     * Runs on each successful createRequest result through doOnSuccess. It is empty here.
     */
    protected void onResult(R result) {
    }

    protected <T> Single<T> recoverFromError(Single<T> source, Throwable error) {
        // RefreshRequiredException re-runs the authorization and then resubscribes source. Any
        // other error is re-emitted unchanged. A failure after the re-authorization is not
        // recovered again, because this inner chain has no error handler.
        if (error instanceof RefreshRequiredException) {
            return getAuthSource().flatMap(auth -> resubscribeOnReauth(source, auth));
        }
        return Single.error(error);
    }

    private <T> SingleSource<T> fallbackOnError(Single<T> source, Throwable error) throws Exception {
        return recoverFromError(source, error);
    }

    protected Single<Map<String, String>> loadAuthParams() {
        return authApi.fetchExtAuth(getModuleName());
    }

    /**
     * Receives raw failures from both loadAuthParams and createRequest, before the error
     * transformer runs.
     */
    protected Single<R> onLoadError(Throwable e) {
        return Single.error(e);
    }

    protected Single<R> getAuthSource() {
        if (cachedAuth == null) {
            // Order matters: onLoadError can remap an error first, and errorTransformer(false) is
            // then applied to whatever error remains.
            Single<R> original = loadAuthParams()
                    .flatMap(this::requestFromData)
                    .onErrorResumeNext(this::onLoadError)
                    .compose(scheduler.errorTransformer(false));
            // Shared so that concurrent callers reuse one authorization request
            cachedAuth = Single.fromObservable(original.toObservable().share());
        }
        return cachedAuth;
    }

    private SingleSource<R> requestFromData(Map<String, String> data) throws Exception {
        String value = data.get("data");
        // A missing or empty "data" entry fails the chain with ApiException 500, so createRequest
        // is never called with nothing.
        if (TextUtils.isEmpty(value)) throw new ApiException(500, "unknown message", null);
        // onResult runs before the value reaches subscribers, so subclass state is set before the
        // caller's request is subscribed.
        return createRequest(value).doOnSuccess(this::onResult);
    }

    /**
     * The authorization result is ignored. Returning source makes the flatMap subscribe to the
     * caller's request.
     */
    private static <T> SingleSource<T> resubscribeOnAuth(Single<T> source, Object auth) throws Exception {
        return source;
    }

    private static <T> SingleSource<T> resubscribeOnReauth(Single<T> source, Object auth) throws Exception {
        return source;
    }

    protected abstract Single<R> createRequest(String data);

    protected abstract String getModuleName();

    protected abstract String getSessionName();
}
