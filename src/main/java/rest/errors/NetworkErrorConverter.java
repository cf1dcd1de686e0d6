/*
 * Turns low-level failures of a Single into the app's error types before any message translation
 * runs. On an expired session it clears the account cache; when refresh is true, it also starts a
 * session refresh and leaves the Single pending. HTTP errors whose status has leading digit 5, and
 * common socket or TLS failures, become NetworkException with the timeout text. Other I/O, state,
 * JSON and null-pointer failures become IllegalStateException with the default text. All remaining
 * errors, including ApiException and ConnectionException, pass through unchanged.
 */
package rest.errors;

import app.config.AccountCache;
import app.config.RefreshCallback;
import app.labels.RateLabels;
import app.util2.MathUtils;

import exceptions.ApiException;
import exceptions.ClientException;
import errors.ConnectionException;
import exceptions.NetworkException;
import exceptions.SessionExpiredException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;
import com.google.gson.JsonParseException;

public class NetworkErrorConverter {

    private final RateLabels resources;
    private final RefreshCallback sessionManager;
    private final AccountCache cache;

    public NetworkErrorConverter(RateLabels resources, RefreshCallback sessionManager, AccountCache cache) {
        this.resources = resources;
        this.sessionManager = sessionManager;
        this.cache = cache;
    }

    private SingleSource convertError(boolean refresh, Throwable throwable) throws Exception {
        // Branch order matters: a type matched by an earlier branch, including the empty
        // ClientException, ApiException and ConnectionException branches, is never wrapped by the
        // IOException or IllegalStateException branches below.
        if (throwable instanceof SessionExpiredException) {
            // The cache is cleared whichever way refresh is set.
            cache.clear();
            // Without refresh, the exception keeps its type, gets the default error text and is
            // emitted by the final return.
            if (refresh) {
                // the session is being refreshed, so the failed request never completes
                sessionManager.onRefresh();
                // Single.never neither succeeds nor fails, so the caller's error handling does not
                // run for this request.
                return Single.never();
            } else {
                ((SessionExpiredException) throwable).setMessage(resources.getDefaultErrorMessage());
            }
        } else if (throwable instanceof ClientException) {

        } else if (throwable instanceof HttpException) {
            HttpException httpException = ((HttpException) throwable);
            // 5xx server error
            if (MathUtils.leadingDigit(httpException.code()) == 5) {
                // The status code is kept on the NetworkException; statuses with another leading
                // digit fall through and are emitted unchanged as HttpException.
                throwable = new NetworkException(resources.getTimeoutMessage(), throwable, httpException.code());
                return Single.error(throwable);
            }
        } else if (throwable instanceof ApiException) {

        } else if (throwable instanceof ConnectionException) {

        } else if (throwable instanceof IOException) {
            // Host lookup, socket, timeout and SSL failures are wrapped with status 0, and so is a
            // NetworkException that arrives here.
            if (throwable instanceof UnknownHostException || throwable instanceof NetworkException || throwable instanceof SocketException
                    || throwable instanceof SocketTimeoutException || throwable instanceof SSLException) {
                throwable = new NetworkException(resources.getTimeoutMessage(), throwable, 0);
            } else {
                // Any other IOException is reported with the generic default text, and the
                // original is kept as the cause.
                throwable = new IllegalStateException(resources.getDefaultErrorMessage(), throwable);
            }
            return Single.error(throwable);
        } else if (throwable instanceof IllegalStateException || throwable instanceof JsonParseException || throwable instanceof NullPointerException) {
            // An incoming IllegalStateException is wrapped in a new one, so its own message is
            // replaced by the default text.
            throwable = new IllegalStateException(resources.getDefaultErrorMessage(), throwable);
            return Single.error(throwable);
        }
        return Single.error(throwable);

    }

    private SingleSource convertErrors(boolean refresh, Single throwableSingle) {
        // The cast picks the function overload of onErrorResumeNext; refresh is captured and
        // applied to every error of this Single.
        return throwableSingle.onErrorResumeNext((Function<Throwable, SingleSource>) throwable -> convertError(refresh, throwable));
    }

    /**
     * Uses refresh true, so an expired session triggers onRefresh.
     */
    public <T> SingleTransformer<T, T> defaultErrorTransformer() {
        return errorTransformer(true);
    }

    public <T> SingleTransformer<T, T> errorTransformer(boolean refresh) {
        return s -> convertErrors(refresh, s);
    }
}
