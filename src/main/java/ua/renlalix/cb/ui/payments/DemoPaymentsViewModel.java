/*
 * A demo variant of PaymentsViewModel that blocks signing. signSelectedPayments shows the
 * err_demo_account message through the root router and returns without invoking the callback, so
 * no selected payment is signed or passed on. The constructor forwards every dependency to the
 * superclass unchanged.
 */
package ua.renlalix.cb.ui.payments;

import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.dialog.MenuCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.settings3.PaymentActions;

import app.navigation4.PaymentsRouter;

import java.util.List;

import payments.PaymentsPageLoader;

import java.util.function.Function;

import sign.SignMethod;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Observable;

public class DemoPaymentsViewModel extends PaymentsViewModel {

    private final ResourceProvider resProvider;

    public DemoPaymentsViewModel(ResourceProvider resProvider,
                                 ProfileAccountRouter rootRouter,
                                 PaymentsRouter paymentsRouter, ModuleChannelBridge moduleChannelBridge, SessionData sessionData, PaymentsPageLoader paymentsStorage,
                                 PaymentsViewModelData data, PaymentActions actionInteractor, StringSelectionCallback paymentRemoveEventPipelines, SessionClient analytics,
                                 Privat24Api privat24Service, MenuCallback openMenuEventPipelines, StringValueCallback paymentCreateEventPipelines) {

        super(resProvider, rootRouter, paymentsRouter, moduleChannelBridge, sessionData,
                paymentsStorage, data, actionInteractor, paymentRemoveEventPipelines,
                analytics, privat24Service, openMenuEventPipelines, paymentCreateEventPipelines);

        // This class keeps its own reference to the resource provider for showErrorMessage, while
        // rootRouter is read from the superclass.
        this.resProvider = resProvider;
    }

    /**
     * The string is looked up on every call, so the message follows the current resources.
     */
    private void showErrorMessage() {
        String message = resProvider.getString(R.string.err_demo_account);
        rootRouter.showMessage(message);
    }

    @Override
    public void signSelectedPayments(SignMethod signMethod, Function<List<Payment>, Observable<List<Payment>>> callback) {
        showErrorMessage();
    }
}
