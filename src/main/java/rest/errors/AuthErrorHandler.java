/*
 * Builds an RxJava SingleTransformer that first passes a Single's errors through
 * NetworkErrorConverter and then maps API and connection errors to texts from DepositLabels. For
 * an ApiException whose code name resolves to a message, a ResolvedError with that message
 * replaces it. Otherwise the same exception is rethrown carrying the default message for the code.
 * A ConnectionException is replaced by one carrying the no-connection text, and every other error
 * passes through unchanged.
 */
package rest.errors;

import app.labels.DepositLabels;

import exceptions.ApiException;
import errors.ConnectionException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;

public class AuthErrorHandler {

    private final DepositLabels authMessageProvider;
    private final NetworkErrorConverter errorConverter;

    public AuthErrorHandler(NetworkErrorConverter errorConverter, DepositLabels authMessageProvider) {
        this.errorConverter = errorConverter;
        this.authMessageProvider = authMessageProvider;
    }

    private SingleSource translateError(Throwable th) throws Exception {
        if (th instanceof ApiException) {
            ApiException exception = ((ApiException) th);
            String code = exception.getCodeName();
            String message = authMessageProvider.resolve(code);
            if (message == null) {
                exception.setMessage(authMessageProvider.defaultMessage(code));
                return Single.error(th);
            } else {
                return Single.error(new ResolvedError(message));
            }
        } else if (th instanceof ConnectionException) {
            return Single.error(new ConnectionException(authMessageProvider.getNoConnectionMessage()));
        }
        return Single.error(th);
    }

    private SingleSource translateErrors(Single throwableSingle) {
        // The cast selects the function overload of onErrorResumeNext, so each error is routed
        // through translateError.
        return throwableSingle.onErrorResumeNext((Function<Throwable, SingleSource>) this::translateError);
    }

    /**
     * Conversion runs first, so translateError sees converted errors. shouldRetry becomes the
     * converter's refresh flag, and when it is true an expired session never reaches translation
     * because the converter returns a Single that never ends.
     */
    private SingleSource retryAndTranslate(boolean shouldRetry, Single single) {
        return single
                .compose(errorConverter.errorTransformer(shouldRetry))
                .compose(this::translateErrors);
    }

    public <T> SingleTransformer<T, T> defaultErrorTransformer() {
        return errorTransformer(true);
    }

    public <T> SingleTransformer<T, T> errorTransformer(boolean shouldRetry) {
        return s -> retryAndTranslate(shouldRetry, s);
    }

    /**
     * Extends Throwable directly, so it is neither an Exception nor an Error.
     */
    public static class ResolvedError extends Throwable {

        public ResolvedError(String message) {
            super(message);
        }
    }
}
