/*
 * Holds the injected PaymentInvoice for the invoice screen and exposes its file. onClickShare
 * posts that same invoice to shareLiveEvent, and a screen observing getShareLiveData acts on it.
 */
package ua.renlalix.cb.ui.invoice;

import androidx.lifecycle.LiveData;

import java.io.File;

import app.livedata.SingleLiveEvent;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;

public class InvoiceViewModel extends AppViewModel {

    private final SingleLiveEvent<PaymentInvoice> shareLiveEvent = new SingleLiveEvent<>();
    private final PaymentInvoice data;

    public InvoiceViewModel(PaymentInvoice data) {
        this.data = data;
    }

    public File getFile() {
        return data.getFile();
    }

    public LiveData<PaymentInvoice> getShareLiveData() {
        return shareLiveEvent;
    }

    public void onClickShare() {
        shareLiveEvent.setValue(data);
    }
}
