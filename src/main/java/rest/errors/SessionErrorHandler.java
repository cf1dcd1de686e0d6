/*
 * Runs a Single's errors through NetworkErrorConverter and then maps ApiException code names
 * through StringMapper2. A resolved message replaces the error with a SessionError. An unresolved
 * one leaves the original exception in place with the default message for its code. Other errors,
 * including connection errors, are emitted unchanged.
 */
package rest.errors;

import app.labels.StringMapper2;

import exceptions.ApiException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;

public class SessionErrorHandler {

    private final StringMapper2 messageProvider;
    private final NetworkErrorConverter errorConverter;

    public SessionErrorHandler(NetworkErrorConverter errorConverter, StringMapper2 messageProvider) {
        this.errorConverter = errorConverter;
        this.messageProvider = messageProvider;
    }

    private SingleSource translateError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            ApiException exception = ((ApiException) throwable);
            String code = exception.getCodeName();
            String message = messageProvider.resolve(code);
            if (message == null) {
                exception.setMessage(messageProvider.defaultMessage(code));
                return Single.error(throwable);
            } else {
                return Single.error(new SessionError(message));
            }
        }
        return Single.error(throwable);
    }

    private SingleSource translateErrors(Single throwableSingle) {
        return throwableSingle.onErrorResumeNext((Function<Throwable, SingleSource>) this::translateError);
    }

    private SingleSource retryAndTranslate(boolean shouldRetry, Single single) {
        return single
                .compose(errorConverter.errorTransformer(shouldRetry))
                .compose(this::translateErrors);
    }

    /**
     * The only public transformer method, so callers must say whether an expired session should
     * trigger a refresh; true makes the converter return a Single that never finishes in that
     * case.
     */
    public <T> SingleTransformer<T, T> errorTransformer(boolean shouldRetry) {
        return s -> retryAndTranslate(shouldRetry, s);
    }

    /**
     * Unchecked Error subclass carrying the resolved message.
     */
    public static class SessionError extends Error {

        public SessionError(String localizedMessage) {
            super(localizedMessage);
        }
    }
}
