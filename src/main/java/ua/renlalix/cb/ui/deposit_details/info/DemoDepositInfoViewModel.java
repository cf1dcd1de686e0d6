/*
 * DepositInfoViewModelFactory picks this variant of DepositInfoViewModel when the session is
 * offline. It keeps all inherited behaviour except closing a deposit, which only shows a message
 * through the root router.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import deposits.DepositSignNavigator;

import data.repository.DepositsStorage;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

class DemoDepositInfoViewModel extends DepositInfoViewModel {
    public DemoDepositInfoViewModel(ResourceProvider resourceProvider, Company company, ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter, DepositEntity depositEntity, DepositsStorage depositsStorage, SessionClient analytics, SessionData config) {
        super(resourceProvider, company, rootRouter, depositsRouter, depositEntity, depositsStorage, analytics, config);
    }

    private void showErrorMessage() {
        String msg = resourceProvider.getString(R.string.err_demo_account);
        rootRouter.showMessage(msg);
    }

    /**
     * The reason is ignored and depositsStorage is never called, so no close request is sent and
     * progress does not change.
     */
    @Override
    public void closeDeposit(String reason) {
        showErrorMessage();
    }
}
