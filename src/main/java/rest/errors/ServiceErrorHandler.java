/*
 * Base error translation that resolves code messages through TextLabels and overrides no hooks.
 */
package rest.errors;

import app.labels.RateLabels;
import app.labels.TextLabels;

public class ServiceErrorHandler extends BaseErrorHandler {

    public ServiceErrorHandler(NetworkErrorConverter errorConverter, RateLabels resources, TextLabels textLabels) {
        super(errorConverter, resources, textLabels);
    }
}
