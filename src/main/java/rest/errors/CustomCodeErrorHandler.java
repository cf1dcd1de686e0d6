/*
 * Extends the base error translation with one special code name. An ApiException whose code name
 * is CGTCNS becomes a CustomCodeException whose message comes from FuelLabels. Every other coded
 * error, and the no-connection case, produce what the base handler produces.
 */
package rest.errors;

import app.labels.FuelLabels;
import app.labels.RateLabels;

import exceptions.ApiException;
import errors.ConnectionException;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public class CustomCodeErrorHandler extends BaseErrorHandler {

    /**
     * Same object the base class receives as its StringConverter, kept here with its FuelLabels
     * type.
     */
    private final FuelLabels customMessageProvider;

    public CustomCodeErrorHandler(
            NetworkErrorConverter errorConverter,
            RateLabels resources,
            FuelLabels messageProvider) {
        super(errorConverter, resources, messageProvider);
        this.customMessageProvider = messageProvider;
    }

    @Override
    protected <T> Single<T> handleNoConnection(ConnectionException exception) {
        return Single.error(
                new ConnectionException(resources.getNoConnectionMessage()));
    }

    @Override
    protected <T> Single<T> handleCodedError(ApiException exception) {
        String failureCode = exception.getCodeName();
        // getCodeName must not return null here, since equals is called on its result.
        if (failureCode.equals("CGTCNS")) {
            return Single.error(
                    new CustomCodeException(customMessageProvider.convert(failureCode)));
        }
        return super.handleCodedError(exception);
    }

    /**
     * The corporate cards repository's name for the default error transformer; callers choose
     * their own schedulers.
     */
    public <T> SingleTransformer<T, T> applySchedulers() {
        return defaultErrorTransformer();
    }

    /**
     * Extends Throwable directly, not Exception.
     */
    public static class CustomCodeException extends Throwable {

        public CustomCodeException(String message) {
            super(message);
        }
    }
}
