/*
 * Converts errors from RxJava streams into app errors with localized messages. transformer wraps
 * an upstream in onErrorResumeNext, and mapError picks a replacement for each error by type, in a
 * fixed order: session expiry first, then types that pass through, then HTTP, I/O, parsing and
 * null errors, and finally demo-account errors. A session expiry always clears the account cache.
 * With handleSessionExpired set, it also routes to the session-expired screen and ends the stream
 * normally; otherwise the error goes on with a generic message. Each message is looked up through
 * the locale manager at the moment the error is mapped, using the context from session.
 */
package app.errors;

import io.reactivex.functions.Function;

import app.config.AccountCache;
import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.screens3.SessionExpiredScreen;
import app.util2.MathUtils;

import exceptions.ApiException;
import exceptions.AppException;
import errors.ConnectionException;
import exceptions.DemoAccountException;
import exceptions.NetworkException;
import exceptions.SessionExpiredException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import com.google.gson.JsonParseException;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultErrorTransformers implements ErrorTransformers {
    /**
     * Supplies the context that every localized message lookup starts from.
     */
    private final AppContextProvider session;
    /**
     * Receives the session-expired screen command.
     */
    private final ProfileAccountRouter router;
    /**
     * Cleared on every session expiry, whether or not navigation follows.
     */
    private final AccountCache cache;

    public DefaultErrorTransformers(AppContextProvider session, ProfileAccountRouter router, AccountCache cache) {
        this.session = session;
        this.router = router;
        this.cache = cache;
    }

    /**
     * Called from doOnNext with the expired error; pushes the session-expired screen through the
     * router.
     */
    private void navigateToSessionExpired(Throwable error) throws Exception {
        router.executeCommand(new SessionExpiredScreen());
    }

    /**
     * Static replacement source that completes at once, so the flatMap in the session-expiry
     * branch emits nothing and the subscriber gets onComplete instead of an error.
     */
    private static ObservableSource emptySource(Throwable error) throws Exception {
        return Observable.empty();
    }

    /**
     * Returns the source that replaces a failed upstream. Branch order matters: a Throwable
     * matching more than one instanceof test gets the first matching branch. Only the listed types
     * are rewritten; anything else is re-emitted unchanged by the final else.
     */
    private ObservableSource mapError(boolean handleSessionExpired, Throwable error) throws Exception {
        if (error instanceof SessionExpiredException) {
            cache.clear();
            if (handleSessionExpired) {
                // Navigation runs as a side effect on the error, on the AndroidSchedulers scheduler. The
                // error is then swapped for an empty source, so the subscriber completes without
                // seeing it.
                return Observable.just(error).doOnNext(it -> navigateToSessionExpired(it)).subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(it -> emptySource(it));
            } else {
                // Without navigation, the same exception instance is re-emitted with its message
                // replaced by the generic unexpected-error text, so a downstream handler still
                // sees a SessionExpiredException.
                String string = Privat24App.getLocaleManager().localize(session.getContext()).getString(R.string.error_not_expected);
                ((SessionExpiredException) error).setMessage(string);
                return Observable.error(error);
            }
        } else if (error instanceof AppException) {
            // App errors pass through untouched, as do ApiException and ConnectionException below;
            // the payment, server and template mappers compose after this one and read
            // ApiException's codes themselves.
            return Observable.error(error);
        } else if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            // 5xx responses are reported as network errors
            if (MathUtils.leadingDigit(code) == 5) {
                String string = Privat24App.getLocaleManager()
                        .localize(session.getContext())
                        .getString(R.string.msg_network_error);
                // For a 503 response, the new NetworkException carries 503 and keeps the
                // HttpException as its cause; a 404 goes to the else branch and is re-emitted as
                // is.
                return Observable.error(new NetworkException(string, error, code));
            } else {
                return Observable.error(error);
            }
        } else if (error instanceof ApiException) {
            return Observable.error(error);
        } else if (error instanceof ConnectionException) {
            return Observable.error(error);
        } else if (error instanceof IOException) {
            // Only these connectivity failures count as network errors, and they get code 0
            // because there is no HTTP status. Any other IOException becomes an
            // IllegalStateException with the generic text and keeps the original as its cause.
            if (error instanceof UnknownHostException || error instanceof NetworkException
                    || error instanceof SocketException || error instanceof SocketTimeoutException
                    || error instanceof SSLException) {
                String string = Privat24App.getLocaleManager()
                        .localize(session.getContext())
                        .getString(R.string.msg_network_error);
                return Observable.error(new NetworkException(string, error, 0));
            } else {
                String string = Privat24App.getLocaleManager()
                        .localize(session.getContext())
                        .getString(R.string.error_not_expected);
                return Observable.error(new IllegalStateException(string, error));
            }
        } else if (error instanceof IllegalStateException || error instanceof JsonParseException
                || error instanceof NullPointerException) {
            // Parsing failures, null dereferences and state errors from upstream are all rewrapped
            // in a fresh IllegalStateException with the generic text, with the original kept as
            // the cause.
            String string = Privat24App.getLocaleManager()
                    .localize(session.getContext())
                    .getString(R.string.error_not_expected);
            return Observable.error(new IllegalStateException(string, error));
        } else if (error instanceof DemoAccountException) {
            String string = Privat24App.getLocaleManager()
                    .localize(session.getContext())
                    .getString(R.string.err_demo_account);
            // A demo-account error is replaced by a new one carrying the localized demo-account
            // text and the original as its cause.
            return Observable.error(new DemoAccountException(string, error));
        } else {
            return Observable.error(error);
        }
    }

    /**
     * onErrorResumeNext swaps the failed stream for whatever mapError returns, and values emitted
     * before the error still reach the subscriber. If mapError itself throws, RxJava signals a
     * CompositeException holding both throwables.
     */
    private ObservableSource resumeOnError(boolean handleSessionExpired, Observable upstream) {
        return upstream.onErrorResumeNext((Function<Throwable, ObservableSource>) error -> mapError(handleSessionExpired, error));
    }

    /**
     * The default handles session expiry: it routes to the expiry screen and completes the stream.
     */
    @Override
    public <T> ObservableTransformer<T, T> defaultTransformer() {
        return transformer(true);
    }

    @Override
    public <T> ObservableTransformer<T, T> transformer(boolean handleSessionExpired) {
        // Builds a new transformer on each call; it holds only the flag, so one instance can be
        // applied to many streams.
        return upstream -> resumeOnError(handleSessionExpired, upstream);
    }
}
