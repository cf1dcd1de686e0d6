/*
 * Replaces the copy actions of PaymentsActionViewModel for a demo account. Both copyPayment and
 * copyPayments ignore their arguments and only show the err_demo_account string through the root
 * router, so no copy request reaches the inherited payment logic. All other behaviour comes from
 * the superclass.
 */
package ua.renlalix.cb.ui.payments;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.payments.storage.PaymentsApi;
import app.resources.ResourceProvider;

import app.navigation4.PaymentsRouter;

import app.dialog.StringSelectionCallback;

import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

class DemoPaymentsActionViewModel extends PaymentsActionViewModel {

    public DemoPaymentsActionViewModel(AppContextProvider appContextProvider,
                                       ProfileAccountRouter rootRouter,
                                       PaymentsRouter paymentsRouter,
                                       PaymentsApi paymentsApi,
                                       ResourceProvider resProvider,
                                       Company company,
                                       StringSelectionCallback stringSelectionCallback) {
        // The superclass takes paymentsApi before paymentsRouter, the reverse of this
        // constructor's own order, so keep the two apart when editing either signature.
        super(appContextProvider, rootRouter, paymentsApi, paymentsRouter, resProvider, company, stringSelectionCallback);
    }

    private void showErrorMessage() {
        String message = resProvider.getString(R.string.err_demo_account);
        rootRouter.showMessage(message);
    }

    @Override
    public void copyPayment(Payment payment, Privat24ServiceImpl.PaymentRequest paymentRequest) {
        showErrorMessage();
    }

    @Override
    public void copyPayments(List<Payment> items, Privat24ServiceImpl.PaymentRequest paymentRequest) {
        showErrorMessage();
    }
}
