/*
 * Base error translation with ProfileLabels as the code message source. The no-connection case is
 * overridden but yields the same ConnectionException text as the base.
 */
package rest.errors;

import app.labels.ProfileLabels;
import app.labels.RateLabels;

import errors.ConnectionException;

import io.reactivex.Single;

/**
 * Same as the base handler; the no-connection message comes from the base RateLabels.
 */
public class NoConnectionErrorHandler extends BaseErrorHandler {

    private final ProfileLabels noConnectionProvider;

    public NoConnectionErrorHandler(NetworkErrorConverter errorConverter, RateLabels resources, ProfileLabels messageProvider) {
        super(errorConverter, resources, messageProvider);
        this.noConnectionProvider = messageProvider;
    }

    @Override
    protected <T> Single<T> handleNoConnection(ConnectionException exception) {
        // The incoming exception is discarded, and a new one carries the RateLabels no-connection
        // text.
        return Single.error(new ConnectionException(resources.getNoConnectionMessage()));
    }
}
