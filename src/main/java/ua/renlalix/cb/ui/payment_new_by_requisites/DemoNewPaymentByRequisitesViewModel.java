/*
 * A form view model whose save and sign actions do nothing except show a demo-account error
 * message through the router. Its constructor passes all dependencies to
 * NewPaymentByRequisitesViewModel, and every behaviour other than these two actions comes from
 * that parent.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringOptionalCallback;
import app.dialog.StringValueCallback;
import app.mapper.TemplateMapper;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import data.repository.OfflineStorage;

import documents.ElectronicDocumentsClient;
import payments.PaymentsClient;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.payment_new.AccountListValidator;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

public class DemoNewPaymentByRequisitesViewModel extends NewPaymentByRequisitesViewModel {


    public DemoNewPaymentByRequisitesViewModel(AppContextProvider appContextProvider, PaymentFormState newPaymentData, ProfileAccountRouter router, Privat24Api bankingService, PaymentTemplatesRepository templatesService, ElectronicDocumentsClient electronicDocumentsClient, ThrowingPredicate<PaymentFormState> validator, AccountListValidator accountsValidator, StringOptionalCallback templateUpdateEventPipelines, Maybe<Throwable> throwableOptional, SessionClient analytics, StringValueCallback paymentCreateEventPipelines, OfflineStorage offlineStorage, SessionData config, TemplateMapper templateEntityMapper, CompanySession companyIdStorage, PaymentsClient paymentsClient) {
        // The parent constructor takes paymentCreateEventPipelines before analytics, the reverse
        // of this constructor's parameter order, so the two swap places in this call.
        super(appContextProvider, newPaymentData, router, bankingService, templatesService, electronicDocumentsClient, validator, accountsValidator, templateUpdateEventPipelines, throwableOptional, paymentCreateEventPipelines, analytics, offlineStorage, config, templateEntityMapper, companyIdStorage, paymentsClient);
    }

    @Override
    public void savePayment(Privat24ServiceImpl.PaymentRequest request) {
        showErrorMessage();
    }

    @Override
    public void signPayment(Privat24ServiceImpl.PaymentRequest request) {
        showErrorMessage();
    }

    /**
     * app and router are fields inherited from the parent; the text comes from the
     * err_demo_account string resource.
     */
    private void showErrorMessage() {
        final String text = app.getContext().getString(R.string.err_demo_account);
        router.showMessage(text);
    }

}
