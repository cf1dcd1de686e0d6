/*
 * Error translator shared by several handlers. It composes NetworkErrorConverter's transformer
 * with its own step, which gives each ApiException a user message and passes it to the
 * handleCodedError hook. A ConnectionException goes to the handleNoConnection hook. Subclasses
 * change behaviour by overriding these two hooks and by supplying a different StringConverter.
 */
package rest.errors;

import app.labels.RateLabels;
import app.labels.StringConverter;
import app.util2.StringUtils;

import exceptions.ApiException;
import errors.ConnectionException;

import ua.renlalix.cb.core.entity.ErrorData;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.SingleTransformer;

public class BaseErrorHandler {

    private final NetworkErrorConverter errorConverter;
    private final StringConverter messageProvider;
    /**
     * Protected so subclasses can read the no-connection and default texts.
     */
    protected final RateLabels resources;

    public BaseErrorHandler(NetworkErrorConverter errorConverter, RateLabels resources, StringConverter messageProvider) {
        this.errorConverter = errorConverter;
        this.resources = resources;
        this.messageProvider = messageProvider;
    }

    private SingleSource translateError(Throwable th) throws Exception {
        if (th instanceof ApiException) {
            ApiException exception = ((ApiException) th);
            ErrorData errorData = exception.getErrorData();
            String code = exception.getCodeName();
            // Message priority is the converter's text for the code, then the server message from
            // the error data, then the default text for the code. For example, a null converter
            // result with an errorData message "Limit reached" yields "Limit reached".
            String message = messageProvider.convert(code);
            if (StringUtils.isNullOrEmpty(message)) {
                message = errorData != null && !StringUtils.isNullOrEmpty(errorData.getMessage())
                        ? errorData.getMessage()
                        : resources.defaultMessage(code);
            }
            // The message is written onto the original exception before the hook runs, so
            // overriding hooks can read it with getMessage.
            exception.setMessage(message);
            return handleCodedError(exception);
        } else if (th instanceof ConnectionException) {
            return handleNoConnection((ConnectionException) th);
        }
        return Single.error(th);
    }

    /**
     * Default hook rethrows the exception with its resolved message.
     */
    protected <T> Single<T> handleCodedError(ApiException exception) {
        return Single.error(exception);
    }

    /**
     * Default hook drops the incoming exception, message included, and emits a new
     * ConnectionException with the no-connection text.
     */
    protected <T> Single<T> handleNoConnection(ConnectionException exception) {
        return Single.error(new ConnectionException(resources.getNoConnectionMessage()));
    }

    private SingleSource translateErrors(Single throwableSingle) {
        return throwableSingle.onErrorResumeNext((Function<Throwable, SingleSource>) this::translateError);
    }

    /**
     * The converter runs before translation, so a 5xx HttpException already arrives here as a
     * NetworkException and passes on unchanged.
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
}
