/*
 * Adds no behaviour of its own: the constructor hands the statements API, the payments API and the
 * error transformers unchanged to AccountStatementRepository.
 */
package demo;

import app.account.AccountStatementRepository;
import app.errors.ErrorTransformers;
import network.api.PaymentsApi;
import network.api.StatementsApi;

/**
 * Statement repository of the demo mode; its APIs are built against the demo server.
 */
public class DemoAccountStatementRepository extends AccountStatementRepository {

    public DemoAccountStatementRepository(StatementsApi api, PaymentsApi cache, ErrorTransformers schedulers) {
        super(api, cache, schedulers);
    }
}
