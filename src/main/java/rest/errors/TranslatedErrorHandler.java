/*
 * Composes NetworkErrorConverter with a translation step for ApiException that uses AmountLabels.
 * The code name E0127 becomes a ConnectionException, and a code name with a resolved message
 * becomes a TranslatedError. Otherwise the original exception is kept and given the server message
 * or, failing that, the default text for the code. Other errors pass through unchanged.
 */
package rest.errors;

import android.text.TextUtils;

import app.labels.AmountLabels;

import exceptions.ApiException;
import errors.ConnectionException;

import ua.renlalix.cb.core.entity.ErrorData;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;

public class TranslatedErrorHandler {

    private final AmountLabels messageProvider;
    private final NetworkErrorConverter errorConverter;

    public TranslatedErrorHandler(NetworkErrorConverter errorConverter, AmountLabels messageProvider) {
        this.errorConverter = errorConverter;
        this.messageProvider = messageProvider;
    }

    private SingleSource translateError(Throwable th) throws Exception {
        if (th instanceof ApiException) {
            ApiException exception = ((ApiException) th);
            ErrorData errorData = exception.getErrorData();
            String code = exception.getCodeName();
            // Checked before any lookup; the new ConnectionException is built without arguments,
            // so the original exception and its data are dropped.
            if ("E0127".equals(code)) {
                return Single.error(new ConnectionException());
            }
            String message = messageProvider.resolve(code);
            // Only a null lookup falls back; for example, a null result with no error data uses
            // defaultMessage(code).
            if (message == null) {
                message = errorData != null && !TextUtils.isEmpty(errorData.getMessage()) ? errorData.getMessage()
                        : messageProvider.defaultMessage(code);
                exception.setMessage(message);
                return Single.error(th);
            } else {
                // The resolved local text replaces the whole exception, including its status code
                // and error data.
                return Single.error(new TranslatedError(message));
            }
        }
        return Single.error(th);
    }

    private SingleSource translateErrors(Single throwableSingle) {
        return throwableSingle.onErrorResumeNext((Function<Throwable, SingleSource>) this::translateError);
    }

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
     * Unchecked Error subclass holding only the translated message.
     */
    public static class TranslatedError extends Error {

        public TranslatedError(String localizedMessage) {
            super(localizedMessage);
        }
    }
}
