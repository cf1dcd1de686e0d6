/*
 * Drives navigation for one company's screen and publishes events for its view. On construction it
 * sends the router back to the accounts list when the session holds a different company id, and it
 * starts forwarding the payment callback's event stream as payment references on
 * creditRepayPaymentEvent. signSmartIdPayment loads a payment by reference and publishes it paired
 * with the company, and signPaymentComplete turns a finished signing into router steps and a
 * success message. Every subscription is handed to untilCleared.
 */
package ua.renlalix.cb.ui.company;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import app.account.Privat24Api;
import app.config.CompanySession;
import app.dialog.PaymentCallback;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.schedulers.AppSchedulers;

import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.payments.PaymentsTabItem;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompanyNavigationViewModel extends AppViewModel {

    private final ResourceProvider resourceProvider;
    private final ProfileAccountRouter router;
    private final Privat24Api privat24Service;
    private final Company company;

    /**
     * Carries the reference of each payment that arrives on the payment callback's event stream.
     */
    private final SingleLiveEvent<String> creditRepayPaymentEvent = new SingleLiveEvent<>();
    /**
     * Published by signSmartIdPayment: this view model's company with the fetched payment, whose
     * payment_ref has been set to the requested reference.
     */
    private final SingleLiveEvent<Pair<Company, Payment>> signPaymentSmartIdEvent = new SingleLiveEvent<>();

    public CompanyNavigationViewModel(
            Company company, ProfileAccountRouter router,
            CompanySession companyIdStorage, Privat24Api privat24Service, ResourceProvider resourceProvider,
            PaymentCallback creditRepayPaymentEventPipelines
    ) {
        this.company = company;
        this.router = router;
        this.privat24Service = privat24Service;
        this.resourceProvider = resourceProvider;

        // The stored company id belongs to another company
        if (!TextUtils.isEmpty(companyIdStorage.getCompanyId()) && !companyIdStorage.getCompanyId().equals(company.getId())) {
            // An empty stored id never counts as a mismatch, so the reset happens only when a
            // different company id was stored before.
            router.resetToAccounts();
        }
        // setValue must run on the main thread, so this subscription relies on the callback stream
        // emitting there; it is disposed through untilCleared.
        untilCleared(creditRepayPaymentEventPipelines.getEvents().subscribe(paymentEntity ->
                creditRepayPaymentEvent.setValue(paymentEntity.getReference())));

    }

    public LiveData<String> getCreditRepayPaymentEvent() {
        return creditRepayPaymentEvent;
    }

    public LiveData<Pair<Company, Payment>> getSignPaymentSmartIdEvent() {
        return signPaymentSmartIdEvent;
    }

    public void signPaymentComplete(IntentKeys result) {
        // Only the first document is read and cast, so result must hold at least one document and
        // it must be an ExchangeDocument, otherwise this throws.
        ExchangeDocument doc = (ExchangeDocument) result.getDocuments().get(0);
        String resultText = this.resourceProvider.getFormattedString(
                R.string.payment_success_sign, doc.getDocNumber());
        // Router calls run in this order: open the account screen, select this company's payments
        // tab, then show the formatted success text.
        this.router.openNewAccount();
        this.router.executeCommand(new PaymentsTabItem(this.company));
        this.router.showSuccessMessage(resultText);
    }

    /**
     * Fetches on the io scheduler and publishes on the main thread, because setValue must run on
     * the main thread. A failed fetch is consumed here, so it does not reach the RxJava error
     * handler and no event is published.
     */
    public void signSmartIdPayment(String paymentRef) {
        untilCleared(privat24Service.getPaymentById(paymentRef)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payment -> {
                    // The requested reference is written onto the fetched payment before it is
                    // published.
                    payment.setPayment_ref(paymentRef);
                    signPaymentSmartIdEvent.setValue(new Pair<>(this.company, payment));
                }, throwable -> {
                }));
    }

    /**
     * Returns false unconditionally.
     */
    public boolean onAllowBackPressed() {
        return false;
    }
}
