/*
 * Loads the payment for one document id, then routes the user onward, and exposes request progress
 * as LiveData for the fragment. Each item from retryPublisher starts a request through
 * switchMapSingle, which drops any request still in flight. A request failure is posted to
 * networkState and then swallowed with a Single that never completes, so the outer stream survives
 * for the next retry. On success, the router leaves this screen and shows a payment message for
 * the company.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Single;

import documents.ElectronicDocumentsClient;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GetInvoicePaymentProgressViewModel extends AppViewModel {

    private final ElectronicDocumentsClient electronicDocumentsClient;

    private final ProfileAccountRouter rootRouter;

    private final Company company;

    private final String documentId;

    /**
     * Only RUNNING and failed states are posted in this class; success navigates away instead of
     * posting a state.
     */
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    GetInvoicePaymentProgressViewModel(ElectronicDocumentsClient electronicDocumentsClient,
                                       ProfileAccountRouter rootRouter,
                                       Company company,
                                       String documentId) {
        this.electronicDocumentsClient = electronicDocumentsClient;
        this.rootRouter = rootRouter;
        this.company = company;
        this.documentId = documentId;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Request errors become Single.never() inside switchMapSingle. The error handler below
        // therefore sees only failures outside the request, such as the Payment conversion, and a
        // later retry stays possible.
        untilCleared(retryPublisher.toObservable()
                .switchMapSingle(v -> electronicDocumentsClient
                        .getPayment(documentId)
                        .doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(e -> networkState.postValue(ViewState.failed(e)))
                        .onErrorResumeNext(e -> Single.never())
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(Payment::new)
                .subscribe(payment -> {
                    // Leaves the progress screen first, then shows the message for the loaded
                    // payment with the same company and document id.
                    rootRouter.navigateBack();
                    rootRouter.showPaymentMessage(company, payment, documentId);
                }, (e) -> {
                    // Any error reaching here ends the outer stream, so the user is sent back and
                    // shown the error text, and further retries have no effect.
                    rootRouter.navigateBack();
                    rootRouter.showMessage(e.getMessage());
                })
        );

        // The chain is already subscribed when this first event is sent, so this call starts the
        // initial load.
        sendRetryEvent();
    }

}
