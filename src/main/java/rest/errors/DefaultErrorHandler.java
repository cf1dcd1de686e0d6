package rest.errors;

import app.labels.ServerMessageSource;
import app.labels.RateLabels;

/**
 * Uses the base behaviour unchanged, with the server error messages as the message source.
 */
public class DefaultErrorHandler extends BaseErrorHandler {

    public DefaultErrorHandler(NetworkErrorConverter errorConverter, RateLabels resources, ServerMessageSource messageProvider) {
        super(errorConverter, resources, messageProvider::serverErrorMessage);
    }
}
