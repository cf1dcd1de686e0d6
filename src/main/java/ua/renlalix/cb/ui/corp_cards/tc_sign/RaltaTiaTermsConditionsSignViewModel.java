/*
 * Downloads the terms-and-conditions document for a corporate entity, writes it as a temporary PDF
 * in the cache directory and reports progress as ViewState LiveData. onInit subscribes to
 * retryPublisher, and each event starts a getCompanyData request whose base64 answer is decoded
 * into the file. On success, file and signedData are set before SUCCESS is posted. A failed load
 * posts a FAILED state but keeps the retry stream alive, so the fragment's confirm button can
 * start again. The fragment reads file for display and signedData for signing.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.core.Base64Decoder;

import data.repository.MelsaTraStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Single;

class RaltaTiaTermsConditionsSignViewModel
        extends AppViewModel {

    private final AppContextProvider app;
    private final MelsaTraStorage melsaTraStorage;
    private final ProfileAccountRouter router;
    private final ResourceProvider resProvider;
    private final Company company;
    private final CorporateEntity corporateEntity;

    /**
     * Both stay null until the first successful load and are replaced by each later one; they are
     * always set together from the same answer.
     */
    private File file;
    private String signedData;

    /**
     * Written with postValue from both the io and the main thread.
     */
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    public RaltaTiaTermsConditionsSignViewModel(AppContextProvider app,
                                                 MelsaTraStorage melsaTraStorage,
                                                 ProfileAccountRouter router,
                                                 ResourceProvider resProvider,
                                                 Company company,
                                                 CorporateEntity corporateEntity) {
        this.app = app;
        this.melsaTraStorage = melsaTraStorage;
        this.router = router;
        this.resProvider = resProvider;
        this.company = company;
        this.corporateEntity = corporateEntity;
    }

    public Company getCompany() {
        return company;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

    public File getFile() {
        return file;
    }

    public LiveData<ViewState> getNetworkStateLiveData() {
        return networkState;
    }

    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    /**
     * Holds the original base64 string, not the decoded bytes; the fragment hands it to the sign
     * dialog.
     */
    public String getSignedData() {
        return signedData;
    }

    @Override
    protected void onInit() {
        super.onInit();

        untilCleared(
                retryPublisher
                        .toObservable()
                        .switchMapSingle((t) ->
                                melsaTraStorage
                                        .getCompanyData(corporateEntity)
                                        .map((corpDocSignMtdAns) -> {
                                            try {
                                                // Each load writes a new uniquely named PDF in the
                                                // cache directory.
                                                File tmpPdf = File.createTempFile("corp_cards_tc", ".pdf", app.getContext().getCacheDir());
                                                tmpPdf.deleteOnExit();
                                                FileOutputStream fileOutputStream = new FileOutputStream(tmpPdf);
                                                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                                                bufferedOutputStream.write(Base64Decoder.decode(corpDocSignMtdAns));
                                                bufferedOutputStream.flush();
                                                bufferedOutputStream.close();
                                                return Pair.create(tmpPdf, corpDocSignMtdAns);
                                            } catch (Exception e) {
                                                // Any write or decode failure is replaced by a
                                                // RuntimeException carrying the localized
                                                // unexpected_error_message text, and that exception
                                                // is what doOnError passes to ViewState.failed.
                                                throw new RuntimeException(resProvider.getString(R.string.unexpected_error_message));
                                            }
                                        })
                                        .doOnSubscribe((disposable) -> networkState.postValue(ViewState.RUNNING))
                                        .doOnError((error) -> networkState.postValue(ViewState.failed(error)))
                                        .onErrorResumeNext((err) -> Single.never())
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((res) -> {
                            // file is assigned before SUCCESS is posted because the fragment loads
                            // getFile as soon as it renders SUCCESS.
                            file = res.first;
                            signedData = res.second;
                            networkState.postValue(ViewState.SUCCESS);
                        })
        );

        // Called once the subscription is in place, the same call the confirm button makes, so the
        // first load starts without a click.
        sendRetryEvent();
    }
}
