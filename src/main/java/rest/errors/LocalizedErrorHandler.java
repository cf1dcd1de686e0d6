/*
 * Wraps a Single so its errors first go through NetworkErrorConverter and then, if they are
 * ApiExceptions, are mapped through StringResolver. A code name that resolves to a message yields
 * a LocalizedError with that text. One that resolves to null keeps the original exception but
 * gives it the default message for the code. There is no connection branch, so a
 * ConnectionException passes through untouched.
 */
package rest.errors;

import app.labels.StringResolver;

import exceptions.ApiException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;

public class LocalizedErrorHandler {

    private final StringResolver messageProvider;
    private final NetworkErrorConverter errorConverter;

    public LocalizedErrorHandler(NetworkErrorConverter errorConverter, StringResolver messageProvider) {
        this.errorConverter = errorConverter;
        this.messageProvider = messageProvider;
    }

    private SingleSource translateError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            ApiException exception = ((ApiException) throwable);
            String code = exception.getCodeName();
            String message = messageProvider.resolve(code);
            // Only null counts as unresolved; any non-null result becomes the LocalizedError
            // message.
            if (message == null) {
                exception.setMessage(messageProvider.defaultMessage(code));
                return Single.error(throwable);
            } else {
                return Single.error(new LocalizedError(message));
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
     * Same as errorTransformer(true), which lets the converter start a session refresh when a
     * session has expired.
     */
    public <T> SingleTransformer<T, T> defaultErrorTransformer() {
        return errorTransformer(true);
    }

    public <T> SingleTransformer<T, T> errorTransformer(boolean shouldRetry) {
        return s -> retryAndTranslate(shouldRetry, s);
    }

    /**
     * Subclasses Error, so it is unchecked and carries only the localized message.
     */
    public static class LocalizedError extends Error {

        public LocalizedError(String localizedMessage) {
            super(localizedMessage);
        }
    }
}
