/*
 * A StatementsAccountsViewModel variant that takes a DemoAccountStatementRepository as its
 * repository and passes every argument straight to the parent. StatementsViewModelFactory picks
 * this class when the session is offline.
 */
package ua.renlalix.cb.ui.statements_accounts;

import app.analytics.SessionClient;
import app.config.UserSession;
import app.dialog.MenuCallback;
import app.navigation2.ProfileAccountRouter;

import demo.DemoAccountStatementRepository;

import ua.renlalix.cb.utils.rest.models.Company;

public class DemoStatementsAccountsViewModel extends StatementsAccountsViewModel {

    public DemoStatementsAccountsViewModel(Company company,
                                           DemoAccountStatementRepository privatService,
                                           ProfileAccountRouter rootRouter,
                                           UserSession userProfile,
                                           MenuCallback menuCallback,
                                           SessionClient analytics) {
        super(company, privatService, rootRouter, userProfile, menuCallback, analytics);
    }
}
