/*
 * Holds the statements API, the payments API and the error transformers that its constructor
 * receives. They sit in final fields that are set once and never replaced.
 */
package data;

import app.errors.ErrorTransformers;

import network.api.PaymentsApi;
import network.api.StatementsApi;

/**
 * Statements access for the home screen, over the statements (v24) and payments (v3) APIs with
 * the shared error handling. Built by HomeModule.
 */
public class StatementsService {

    private final StatementsApi statementsApi;
    private final PaymentsApi paymentsApi;
    private final ErrorTransformers errorTransformers;

    public StatementsService(StatementsApi statementsApi, PaymentsApi paymentsApi, ErrorTransformers errorTransformers) {
        this.statementsApi = statementsApi;
        this.paymentsApi = paymentsApi;
        this.errorTransformers = errorTransformers;
    }
}
