/*
 * Demo variant of the payment view model. It takes the same twelve dependencies as its parent and
 * passes them straight on. Saving and signing a payment are both overridden without calling the
 * parent. Instead, each shows one message, read from a string resource through the application
 * context and displayed through the router.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.ThrowingPredicate;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.payment_new.AccountListValidator;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import documents.ElectronicDocumentsClient;

public class DemoJalreRexViewModel extends JalreRexViewModel {

    /**
     * Every argument goes to the parent in the same order; this class keeps no state of its own.
     */
    public DemoJalreRexViewModel(
        AppContextProvider app,
        PaymentFormState newPaymentData,
        ProfileAccountRouter router,
        Privat24Api privat24Service,
        PaymentTemplatesRepository templatesRepository,
        ElectronicDocumentsClient electronicDocumentsClient,
        ThrowingPredicate<PaymentFormState> validator,
        AccountListValidator accountsValidator,
        Maybe<Throwable> throwableOptional,
        UserSession userProfile,
        StringValueCallback paymentCreateEventPipelines,
        SessionData config
    ) {
        super(
            app,
            newPaymentData,
            router,
            privat24Service,
            templatesRepository,
            electronicDocumentsClient,
            validator,
            accountsValidator,
            throwableOptional,
            userProfile,
            paymentCreateEventPipelines,
            config
        );
    }

    /**
     * The request is ignored and the demo-account message is shown instead of the parent's saving
     * flow.
     */
    @Override
    public void savePayment(Privat24ServiceImpl.PaymentRequest paymentRequest) {
        showErrorMessage();
    }

    /**
     * Signing is refused the same way as saving: the request is dropped and the message is shown.
     */
    @Override
    public void signPayment(Privat24ServiceImpl.PaymentRequest paymentRequest) {
        showErrorMessage();
    }

    /**
     * Looks up the text through the application context on every call and passes it to the router
     * for display. Both app and router are inherited from the parent.
     */
    private void showErrorMessage() {
        String message = app.getContext().getString(R.string.err_demo_account);
        router.showMessage(message);
    }
}
