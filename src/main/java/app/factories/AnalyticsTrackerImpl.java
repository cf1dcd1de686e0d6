/*
 * Turns app analytics calls into Firebase Analytics events and, through signIn, into form posts to
 * the analytics collect endpoint. trackEvent, reportError, submitResult and storeSecret each wrap
 * their arguments in an Operation that carries a tracking id, then pass it to notifyResult.
 * notifyResult publishes the Operation on eventSubject and then logs it through sendEvent if a
 * tracking id is present. configure pushes Options onto responseSubject, and requestToken logs
 * Options as a response or exception event whose path is normalized by PathNormalizer. The
 * Retrofit service, user agent, client id and Firebase instance are fixed in the constructor and
 * shared by every later call.
 */
package app.factories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;

import exceptions.ApiException;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util.Maybe;
import app.util2.StringUtils;

import app.analytics.Operation;
import app.analytics.Options;
import app.analytics.SessionClient;

import app.config.CompanySession;
import app.config.SessionData;

import app.context.AppContextProvider;

import app.schedulers.AppSchedulers;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import subjects.SerializedPublishSubject;

import io.reactivex.Observable;

import ua.renlalix.cb.core.entity.CompanyEntity;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Sends analytics events to Google Analytics and Firebase Analytics.
 */
public class AnalyticsTrackerImpl implements SessionClient {

    private final AppContextProvider appSettings;
    private final SessionData userRepository;
    private final CompanySession companyRepository;
    /**
     * Receives every Operation handed to notifyResult or retry, and observeResults exposes it, so
     * subscribers see operations whether or not they are logged.
     */
    private final SerializedPublishSubject<Operation> eventSubject = SerializedPublishSubject.create();
    private final SerializedPublishSubject<Options> responseSubject = SerializedPublishSubject.create();
    private final AnalyticsApi api;
    private final String userAgent;
    private final String clientId;
    private final PathNormalizer pathNormalizer;
    private final FirebaseAnalytics firebaseAnalytics;

    @SuppressLint("MissingPermission")
    public AnalyticsTrackerImpl(
            AppContextProvider appSettings,
            SessionData userRepository,
            CompanySession companyRepository,
            PathNormalizer pathNormalizer) {
        this.appSettings = appSettings;
        this.userRepository = userRepository;
        this.companyRepository = companyRepository;
        this.pathNormalizer = pathNormalizer;
        final OkHttpClient.Builder clientBuilder = createClientBuilder();
        // trick to omit Content-Type header
        clientBuilder.addInterceptor(AnalyticsTrackerImpl::removeContentType);
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.google-analytics.com")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.build())
                .build();

        api = retrofit.create(AnalyticsApi.class);
        // Built once with the device SDK level; signIn sends it both as the User-Agent header and
        // as the ua form field.
        userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.SDK_INT + ") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";
        clientId = FirebaseInstanceId.getInstance().getToken();
        firebaseAnalytics = FirebaseAnalytics.getInstance(appSettings.getContext());
    }

    /**
     * Ignores the response entirely, so any HTTP status, error statuses included, maps to the same
     * result string.
     */
    private static String successFromResponse(Response r) throws Exception {
        return "success";
    }

    /**
     * Replaces any failure of the hit request with an empty successful text/plain response, so the
     * stream from signIn completes normally instead of erroring.
     */
    private static Response<ResponseBody> fallbackResponse(Throwable error) throws Exception {
        return Response.success(ResponseBody.create(MediaType.parse("text/plain"), ""));
    }

    private static String successFromEvent(Options e) throws Exception {
        return "success";
    }

    /**
     * Returns "Unknown" when no company is stored, "Fop" for the FOP type and "Jur" for every
     * other type.
     */
    private String companyTypeName() {
        CompanyEntity entity = companyRepository.getCompany();
        return entity == null
                ? "Unknown"
                : (entity.getType() == CompanyEntity.Type.FOP ? "Fop" : "Jur");
    }

    /**
     * Builds the extra custom-dimension fields for a hit. cd1 holds the exception's canonical
     * class name. For an ApiException, cd2 holds its code and cd3 its description, or "Undefined"
     * if that is null or empty. For example, code 401 with no description gives cd2="401" and
     * cd3="Undefined".
     */
    private Map<String, String> buildErrorParams(Throwable e) {
        final Map<String, String> params = new HashMap<>();
        params.put("cd1", e.getClass().getCanonicalName());
        if (e instanceof ApiException) {
            final ApiException error = (ApiException) e;
            final String description = error.getDescription();
            params.put("cd2", String.valueOf(error.getCode()));
            params.put("cd3", StringUtils.isNullOrEmpty(description) ? "Undefined" : description);
        }
        return params;
    }

    private static OkHttpClient.Builder createClientBuilder() {
        // Default certificate and hostname verification stays in place
        return new OkHttpClient.Builder();
    }

    /**
     * Reports false when the connectivity service or the active network is missing; a network that
     * is still connecting counts as available.
     */
    private boolean isNetworkAvailable() {
        final boolean available;
        if (api == null) {
            available = false;
        } else {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) appSettings.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager != null
                    ? connectivityManager.getActiveNetworkInfo()
                    : null;
            available = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
        return available;
    }

    /**
     * Splits the path from getPath() into domain and normalized URL. The event name depends on
     * isSuccess().
     */
    private void logResponse(Options response) throws Exception {
        Pair<String, String> parts = pathNormalizer.splitPrefix(response.getDomain(), response.getPath());
        Bundle bundle = new Bundle();
        bundle.putString("request_domain", parts.first);
        bundle.putString("request_url", parts.second);
        bundle.putString("response_http_code", response.getHttpCode());
        bundle.putString("response_code", response.getResponseCode());
        bundle.putString("request_id", response.getRequestId());
        bundle.putBoolean("fatal", response.isFatal());
        firebaseAnalytics.logEvent(response.isSuccess() ? "response" : "exception", bundle);
    }

    /**
     * The label falls back to the company type name when empty, gets ", paramId" appended when
     * paramId is non-null, and is cut to its first 100 characters. For example, a null label, an
     * FOP company and paramId "42" give "Fop, 42".
     */
    public void sendEvent(String category, String action, String label, String paramId, Map<String, String> details) {
        String param = TextUtils.isEmpty(label) ? companyTypeName() : label;
        if (paramId != null) param += ", " + paramId;
        final String pr_param = param.length() > 100 ? param.substring(0, 100) : param;
        Bundle params = new Bundle();
        params.putString("ua_event_category", category);
        params.putString("ua_event_action", action);
        params.putString("ua_event_label", pr_param);

        // Detail entries are added after the three ua_event_ keys, so a detail that uses one of
        // those keys replaces it.
        if (details != null) {
            if (!details.isEmpty()) {
                for (Map.Entry<String, String> a : details.entrySet()) {
                    params.putString(a.getKey(), a.getValue());
                }
            }
        }

        firebaseAnalytics.logEvent("ua_to_ga4", params);
    }

    @Override
    public void notifyResult(Operation operation) {
        // Publishing comes first and happens for every operation, even when no tracking id is
        // present and nothing gets logged.
        eventSubject.onNext(operation);

        // Only operations that carry a tracking id are logged. If an error is attached, its class
        // name goes into the event as an extra parameter, and for an ApiException so do its code
        // and description.
        if (operation.getStringResults().isPresent()) {
            Map<String, String> params = null;
            if (operation.getErrors().isPresent()) {
                params = new HashMap<>();
                final Throwable e = operation.getErrors().get();
                params.put("description", e.getClass().getCanonicalName());
                if (e instanceof ApiException) {
                    final ApiException error = (ApiException) e;
                    final String description = error.getDescription();
                    params.put("response_http_code", String.valueOf(error.getCode()));
                    params.put("response_code", StringUtils.isNullOrEmpty(description) ? "Undefined" : description);
                }
            }
            // The operation's request id, token and secret become the event's category, action and
            // label; no paramId is passed.
            sendEvent(operation.getRequestId(), operation.getToken(),operation.getSecret(), null, params);
        }
    }

    @Override
    public void trackEvent(String category, String action) {
        // The company type fills the third Operation slot and a fixed tracking id is attached, so
        // notifyResult both publishes and logs this event.
        Operation result =
                new Operation(category, action, companyTypeName(), Maybe.of("UA-XXXXXXXXX-1"));
        notifyResult(result);
    }

    @Override
    public void reportError(Throwable error, String description) {
        // Uses a fixed category and action. A null error becomes an empty Maybe, so no error
        // parameters are added.
        final Operation result =
                new Operation(
                        "Authorization",
                        "LoginFailAos",
                        description,
                        Maybe.of("UA-XXXXXXXXX-1"),
                        Maybe.ofNullable(error));
        notifyResult(result);
    }

    @Override
    public void updateHeaders(String identifier, String login, Map<String, String> params) {
        // Bypasses notifyResult, so nothing reaches observers; the null label makes sendEvent use
        // the company type name.
        sendEvent(identifier, login, null, null, params);
    }

    @Override
    public void removeSession(String sessionId) {
        firebaseAnalytics.setUserId(sessionId);
    }

    @Override
    public Observable<Operation> observeResults() {
        return eventSubject.asObservable();
    }

    @Override
    public Observable<Options> observeSettings() {
        return responseSubject.asObservable();
    }

    @Override
    public void configure(Options response) {
        responseSubject.onNext(response);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Observable<String> signIn(String category, String action, String label, Maybe<String> trackingId, Maybe<Throwable> error) {
        final Observable<String> result;
        // When offline, no request is made and the same "success" value is returned, so callers
        // cannot tell a skipped hit from a sent one.
        if (isNetworkAvailable()) {
            // The HTTP call runs only once the result is subscribed, on the io scheduler, but the
            // error map is built here at once. Without a trackingId, the other fixed id is used,
            // and the payload is empty when no error is given.
            result = api.sendHit(
                    userAgent,
                    "1",
                    trackingId.isPresent()
                            ? trackingId.get()
                            : "UA-YYYYYYYYY-1",
                    clientId,
                    "event",
                    userAgent,
                    category,
                    action,
                    label,
                    "DemoApp",
                    userRepository.getAppVersion(),
                    error.isPresent()
                            ? buildErrorParams(error.get())
                            : Collections.emptyMap()
            )
                    .onErrorReturn(AnalyticsTrackerImpl::fallbackResponse)
                    .map(AnalyticsTrackerImpl::successFromResponse)
                    .subscribeOn(AppSchedulers.io());
        } else {
            result = Observable.just("success");
        }
        return result;
    }

    @Override
    public void submitResult(Operation operation) {
        // Keeps the operation's own tracking id when it has one and otherwise attaches the fixed
        // one, so notifyResult logs the rebuilt operation.
        final Operation result =
                new Operation(
                        operation.getRequestId(),
                        operation.getToken(),
                        operation.getSecret(),
                        operation.getStringResults().isPresent()
                                ? operation.getStringResults()
                                : Maybe.of("UA-XXXXXXXXX-1")
                );
        notifyResult(result);
    }

    @Override
    public void retry(Operation operation) {
        // Unlike submitResult, this only publishes the rebuilt operation to observers and never
        // calls sendEvent, so no Firebase event is logged.
        final Operation result =
                new Operation(
                        operation.getRequestId(),
                        operation.getToken(),
                        operation.getSecret(),
                        Maybe.of("UA-XXXXXXXXX-1")
                );
        eventSubject.onNext(result);
    }

    @Override
    public Observable<String> requestToken(Options body) {
        // Logging runs on the io scheduler after subscription. An exception from logResponse, such
        // as one caused by a null path, reaches onError instead of the "success" value.
        return Observable.just(body)
                .doOnNext(this::logResponse)
                .map(AnalyticsTrackerImpl::successFromEvent)
                .subscribeOn(AppSchedulers.io());
    }

    @Override
    public void storeSecret(String category, String action, String secret) {
        // The label joins company type and secret, for example "Fop, abc" for an FOP company and
        // the secret "abc".
        Operation result =
                new Operation(
                        category,
                        action,
                        String.format("%s, %s", companyTypeName(), secret),
                        Maybe.of("UA-XXXXXXXXX-1")
                );
        notifyResult(result);
    }

    /**
     * Strips any Content-Type header from each request and passes it on; all other headers,
     * User-Agent included, are kept.
     */
    private static okhttp3.Response removeContentType(Interceptor.Chain chain) throws IOException {
        final Request original = chain.request();
        final Request newRequest = original.newBuilder().removeHeader("Content-Type").build();
        return chain.proceed(newRequest);
    }
}
