package rest.errors;

import app.labels.DefaultLabels;
import app.labels.RateLabels;

/**
 * Uses the base behaviour unchanged, with DefaultLabels as the message source.
 */
public class DefaultErrorHandler extends BaseErrorHandler {

    public DefaultErrorHandler(NetworkErrorConverter errorConverter, RateLabels resources, DefaultLabels messageProvider) {
        super(errorConverter, resources, messageProvider);
    }
}
