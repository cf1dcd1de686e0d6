/*
 * Builds a StatementsLoader from an account statement repository, a company and the account taken
 * from the user session.
 */
package ua.renlalix.cb.ui.statements;

import app.account.AccountStatementRepository;
import app.config.UserSession;

import payments.StatementsLoader;

import ua.renlalix.cb.utils.rest.models.Company;

public class StatementsStorageModule {

    StatementsLoader createStatementsStorage(
            AccountStatementRepository privatService,
            Company company,
            UserSession userSession) {
        return new StatementsLoader(privatService, company, userSession.getAccount());
    }
}
