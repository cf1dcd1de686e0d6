/*
 * Applies NetworkErrorConverter to a Single's errors and then rebuilds every ApiException with a
 * message picked by code name. The code name 669 produces a DetailedApiException with the
 * SmartIdResources text. Any other code produces a new ApiException that keeps the status code and
 * code name but gets either the resolved text or the server message from the error data. Errors of
 * any other type pass through unchanged.
 */
package rest.errors;

import android.text.TextUtils;

import app.labels.SmartIdResources;

import exceptions.ApiException;
import exceptions.DetailedApiException;

import ua.renlalix.cb.core.entity.ErrorData;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;

public class MessageErrorTranslator {

    private final SmartIdResources messageProvider;
    private final NetworkErrorConverter errorConverter;

    public MessageErrorTranslator(NetworkErrorConverter errorConverter, SmartIdResources messageProvider) {
        this.errorConverter = errorConverter;
        this.messageProvider = messageProvider;
    }

    private SingleSource translateError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            ApiException exception = ((ApiException) throwable);
            int statusCode = exception.getCode();
            String code = exception.getCodeName();
            ErrorData errorData = exception.getErrorData();
            String detailedInfo;
            // Compared case-sensitively, while CF013 below ignores case.
            if ("669".equals(code)) {
                detailedInfo = messageProvider.resolve(code);
                return Single.error(new DetailedApiException(statusCode, detailedInfo, code));
            } else {
                String message;
                // For CF013 the local text wins even when the server sent a message; for example,
                // the code name cf013 also matches here.
                if ("CF013".equalsIgnoreCase(code)) {
                    message = messageProvider.resolve(code);
                } else if (errorData != null && !TextUtils.isEmpty(errorData.getMessage())) {
                    message = errorData.getMessage();
                } else {
                    message = messageProvider.resolve(code);
                }
                // The original exception is replaced by a new one built from the status code, the
                // chosen message and the code name.
                return Single.error(new ApiException(statusCode, message, code));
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

    public <T> SingleTransformer<T, T> defaultErrorTransformer() {
        return errorTransformer(true);
    }

    public <T> SingleTransformer<T, T> errorTransformer(boolean shouldRetry) {
        return s -> retryAndTranslate(shouldRetry, s);
    }
}
