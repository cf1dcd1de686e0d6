/*
 * Payment screen model for demo sessions. It takes the same dependencies as PaymentViewModel and
 * passes all of them up to it. It replaces payment handling so that any action only shows a
 * demo-account error message through the router.
 */
package ua.renlalix.cb.ui.payment;

import app.navigation2.ProfileAccountRouter;

import app.config.SessionData;

import app.context.AppContextProvider;

import app.color.StatusColorMapper;

import app.settings3.PaymentInfo;

import app.account.Privat24Api;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.Company;

import payments.PaymentsClient;

public class DemoPaymentViewModel extends PaymentViewModel {

    /**
     * Kept here as well as passed to the parent, because showErrorMessage uses both the router and
     * the resource provider directly.
     */
    private final ProfileAccountRouter rootRouter;
    private final ResourceProvider resourceProvider;

    public DemoPaymentViewModel(AppContextProvider app, ThemeManager themeManager, SessionData config, ProfileAccountRouter rootRouter, ResourceProvider resourceProvider, StatusColorMapper statusColorMapper, PaymentInfo paymentInteractor, Privat24Api privat24Service, PaymentsClient paymentsClient, PaymentViewModelData data, Company company) {
        super(app, themeManager, config, rootRouter, resourceProvider, statusColorMapper, paymentInteractor, privat24Service, paymentsClient, data, company);
        this.rootRouter = rootRouter;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Ignores the action and never calls the parent implementation, so no payment request starts
     * from a demo session.
     */
    @Override
    public void handlePayment(Action action) {
        showErrorMessage();
    }

    private void showErrorMessage() {
        String message = resourceProvider.getString(R.string.err_demo_account);
        rootRouter.showMessage(message);
    }
}
