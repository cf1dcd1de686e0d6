/*
 * Loads the revocation PDF for one payment and publishes progress as ViewState values in LiveData.
 * onInit subscribes to the inherited retry events, and each event runs loadPdf. loadPdf posts a
 * loading state, requests the payment state by payment_ref, decodes the base64 reply into a
 * temporary cache file and posts either a loaded state with the file and original string or an
 * error state with the message. Both subscriptions pass through untilCleared. The fragment tells
 * states apart with instanceof checks on the nested classes.
 */
package ua.renlalix.cb.ui.payment_revoke;

import android.util.Base64;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.account.Privat24Api;

import app.context.AppContextProvider;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentRevokeViewModel extends AppViewModel {

    private final Privat24Api privat24Service;
    private final Payment payment;

    /**
     * Holds only the latest state; an observer that attaches later receives that latest value.
     */
    private final MutableLiveData<ViewState> viewState = new MutableLiveData<>();

    private final AppContextProvider app;

    public PaymentRevokeViewModel(AppContextProvider app,
                                  Privat24Api privat24Service,
                                  Payment payment) {
        this.app = app;
        this.privat24Service = privat24Service;
        this.payment = payment;
    }

    private void loadPdf() {
        // Posted before the request so the loading layout appears while it runs.
        viewState.postValue(new LoadingViewState());

        untilCleared(privat24Service.getPaymentState(payment.getPayment_ref())
                .map(data -> {
                    // Decode the base64 PDF into a temporary cache file
                    File file = null;
                    try {
                        // The file goes into the app cache directory with a unique name built from
                        // the prefix and suffix, and is marked for removal when the VM exits.
                        file = File.createTempFile("payment_revoke", ".pdf", app.getContext().getCacheDir());
                        file.deleteOnExit();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    FileOutputStream outputStream = new FileOutputStream(file);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                    // The whole reply is decoded into one byte array in memory before being
                    // written; malformed base64 makes Base64.decode throw
                    // IllegalArgumentException, which ends in the error state.
                    bufferedOutputStream.write(Base64.decode(data, Base64.DEFAULT));
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    // The encoded string is kept next to the file because the fragment hands it to
                    // the signing dialog.
                    return Pair.create(file, data);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    viewState.postValue(new LoadedViewState(result.first, result.second));
                }, e -> {
                    // Any failure in the request, decoding or writing arrives here, and its
                    // message becomes the error text.
                    viewState.postValue(new ErrorViewState(e.getMessage()));
                }));
    }

    public LiveData<ViewState> getViewState() {
        return viewState;
    }

    @Override
    protected void onInit() {

        // Every retry event starts a new loadPdf, so two quick taps start two loads, each posting
        // its own states.
        untilCleared(retryPublisher
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> loadPdf()));

        // Sends the first retry event so the document loads once on init.
        sendRetryEvent();
    }

    public interface ViewState {

    }

    public static class LoadedViewState implements ViewState {
        private final File file;
        private final String data;

        public LoadedViewState(File file, String data) {
            this.file = file;
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public File getFile() {
            return file;
        }
    }

    public static class LoadingViewState implements ViewState {

    }

    public static class ErrorViewState implements ViewState {
        private final String errorMessage;

        public ErrorViewState(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
