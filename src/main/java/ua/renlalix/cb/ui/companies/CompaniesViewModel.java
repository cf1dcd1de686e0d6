/*
 * Loads a page of companies and keeps a local list state, the companies storage and several
 * LiveData streams for the screen in step. A retry event triggers loadCompanies. One is sent on
 * init, and another on each language change while a filter is set. On success, loadCompanies
 * refills both storage and list state, then starts follow-up work: the biometric offer, the update
 * check, the push token refresh and the settings fetch that decides the smart ID info. Storage
 * actions reorder or remove entries in the list state. The other methods serve on-demand requests,
 * such as biometric enrolment and loading actions for one company.
 */
package ua.renlalix.cb.ui.companies;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.LoginRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CookieStore;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.AppUpdateManager;
import app.core.KeyStoreCipher;
import app.core.PushTokenManager;
import app.core.ReviewManager;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.schedulers.AppSchedulers;
import app.util.Maybe;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;

import company.actions.JalvoTorService;

import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;

import list.item.ListItem;

import payments.CompanyListPresenter;

import smartid2.SmartIdAction;
import smartid2.SmartIdItem;

import subjects.SerializedPublishSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.domain.models.CompaniesPage;
import ua.renlalix.cb.ui.exchange_rates.CurrencyRatesViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CompaniesViewModel extends CurrencyRatesViewModel {
    private final AppContextProvider app;
    private final ResourceProvider resProvider;
    protected final ProfileAccountRouter router;
    protected final SessionData config;
    private final CookieStore cookieStore;
    private final SessionClient analytics;
    private final BiometricDataCallback showBiometricDialogEventPipelines;
    private final PushTokenManager pushNotificationsManager;
    private final CompanyListPresenter companiesStorage;
    private final AppUpdateManager applicationUpdateManager;
    private final CompaniesHelper companiesHelper;
    private final JalvoTorService appActionsInteractor;
    private final Privat24Api privat24Service;
    private final UserSession userProfile;
    private final ReviewManager applicationReviewManager;

    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final MutableLiveData<List<AppActionItem>> onJalvoTor = new MutableLiveData<>();
    /**
     * The local list state behind getListItems. It is cleared and refilled on each successful load
     * and patched by storage actions.
     */
    private final CompaniesListState pageController = new CompaniesListState();
    /**
     * Carries the decision whether to offer biometric login, and failures are forwarded to it as
     * errors.
     */
    private final SerializedPublishSubject<Boolean> enableFingerPrintPublishSubject = SerializedPublishSubject.create();
    private final MutableLiveData<List<SmartIdItem>> smartIdInfo = new MutableLiveData<>();
    /**
     * Starts at 0, so getValue() is non-null unless null is set later.
     */
    private final MutableLiveData<Integer> currentPagerPosition = new MutableLiveData<>(0);
    private final SingleLiveEvent<Throwable> loadCompaniesErrorEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> acskDisabledMutableLiveData = new MutableLiveData<>();

    /**
     * Holds the current page load so that a new load can dispose the previous one.
     */
    private Disposable getCompaniesDisposable;
    /**
     * Set by loadJalvoTor and cleared by disposeLoadJalvoTor.
     */
    Disposable getSelectedItemsDisposable;

    public CompaniesViewModel(
            AppContextProvider app,
            LoginRepository authService,
            ResourceProvider resProvider,
            ProfileAccountRouter router,
            SessionData config,
            CookieStore cookieStore,
            SessionClient analytics,
            BiometricDataCallback showBiometricDialogEventPipelines,
            BiometricResultCallback biometricResultCallback,
            PushTokenManager pushNotificationsManager,
            CompanyListPresenter companiesStorage,
            AppUpdateManager applicationUpdateManager,
            CompaniesHelper companiesHelper,
            JalvoTorService appActionsInteractor,
            Privat24Api privat24Service,
            UserSession userProfile,
            ReviewManager applicationReviewManager) {
        super(app, authService);

        this.app = app;
        this.resProvider = resProvider;
        this.router = router;
        this.config = config;
        this.cookieStore = cookieStore;
        this.analytics = analytics;
        this.showBiometricDialogEventPipelines = showBiometricDialogEventPipelines;
        this.pushNotificationsManager = pushNotificationsManager;
        this.companiesStorage = companiesStorage;
        this.applicationUpdateManager = applicationUpdateManager;
        this.companiesHelper = companiesHelper;
        this.appActionsInteractor = appActionsInteractor;
        this.privat24Service = privat24Service;
        this.userProfile = userProfile;
        this.applicationReviewManager = applicationReviewManager;

        untilCleared(biometricResultCallback
                .observe("TAG_ENCRYPT_BIOMETRIC_AUTH")
                .subscribe(m -> {
                })
        );
        untilCleared(
                companiesStorage
                        .observeActions()
                        .subscribe(action -> {
                            CompanyListPresenter.CompanyListAction a = action.first;
                            Company c = action.second;
                            // Actions for companies not found in the local list state by id are
                            // ignored. When a match is found, the locally held instance is the one
                            // passed on.
                            Company company = pageController.findCompanyById(c.getId());
                            if (company != null) {
                                if (a == CompanyListPresenter.CompanyListAction.MOVE_TO_TOP) {
                                    pageController.updateCompany(company);
                                } else if (a == CompanyListPresenter.CompanyListAction.MOVE_TO_BOTTOM) {
                                    pageController.replaceCompany(company);
                                } else if (a == CompanyListPresenter.CompanyListAction.REMOVE) {
                                    pageController.removeCompany(company);
                                }
                            }
                        })
        );
        // Language changes reload the list only when the list state reports a filter.
        untilCleared(config
                .getAppLanguageChanges()
                .subscribe(t -> {
                    if (pageController.hasFilter()) {
                        sendRetryEvent();
                    }
                }));
    }

    private void loadCompanies() {
        // Actions are refreshed and storage is reset before the new load reads its page.
        appActionsInteractor.refresh();
        companiesStorage.reset();

        // Disposing the previous load means only the latest request's result reaches the list
        // state.
        if (getCompaniesDisposable != null) {
            getCompaniesDisposable.dispose();
        }
        getCompaniesDisposable = companiesStorage
                .loadPage(companiesStorage
                        .getCompaniesPage())
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> progress.setValue(true))
                .doOnNext(page -> pageController.clear())
                .doAfterTerminate(() -> progress.setValue(false))
                .subscribe(page -> {
                    // The page's total count is stored through setAttempts and is also given to
                    // the list state below.
                    config.setAttempts(page.getTotalCount());

                    // Storage is cleared and then refilled with this page's companies, mirroring
                    // what the list state receives.
                    companiesStorage.clear();
                    companiesStorage.addCompanies(page.getCompanies());

                    pageController.setTotalCount(page.getTotalCount());
                    pageController.addCompanies(page.getCompanies());

                    // These follow-up steps run only after a page arrives. The error path runs
                    // just the biometric and update checks.
                    enableFingerPrint();

                    checkAppUpdateAvailable();

                    updateToken();

                    getAcskSettings();

                    // Setting the current value again delivers it to observers once more, after
                    // the list has been rebuilt.
                    currentPagerPosition.setValue(currentPagerPosition.getValue());
                }, e -> {
                    enableFingerPrint();

                    checkAppUpdateAvailable();

                    // The error message is stored as the list state's filter id before the error
                    // event fires.
                    pageController.setFilterId(e.getMessage());
                    loadCompaniesErrorEvent.setValue(e);
                });
    }

    @Override
    protected void onInit() {
        // Every retry event reloads the list, and the first one is sent right after subscribing.
        untilCleared(retryPublisher.subscribe(i -> loadCompanies()));

        sendRetryEvent();
    }

    protected void checkAppUpdateAvailable() {
        applicationUpdateManager.start();
    }

    public void closeSmartIdInfo() {
        // The flag is cleared in config, so later updateSmartIdInfo calls also post an empty list.
        config.setSmartIdInfoAvailable(false);
        smartIdInfo.postValue(Collections.emptyList());
    }

    public void disposeLoadJalvoTor() {
        // Nulling the field makes repeated calls harmless.
        if (getSelectedItemsDisposable != null) {
            getSelectedItemsDisposable.dispose();
            getSelectedItemsDisposable = null;
        }
    }

    protected void enableFingerPrint() {
        // In offline mode nothing is emitted at all.
        if (config.isOffline()) {
            return;
        }

        try {
            int biometricHardwareDetected = BiometricManager.from(app.getContext()).canAuthenticate();
            // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
            // yields false.
            if (biometricHardwareDetected != BiometricManager.BIOMETRIC_SUCCESS) {
                enableFingerPrintPublishSubject.onNext(false);
                return;
            }

            // The offer is made once, because the flag is cleared before emitting. True is sent
            // only when neither an encrypted token nor an IV is stored yet.
            if (config.isBiometricNotPrompted()) {
                config.setBiometricNotPrompted(false);
                boolean isBiometricStatementEnabled = config.getEncryptedToken() == null && config.getEncryptionIv() == null;
                enableFingerPrintPublishSubject.onNext(isBiometricStatementEnabled);
            } else {
                enableFingerPrintPublishSubject.onNext(false);
            }
        } catch (Throwable throwable) {
            // Failures are reported to Crashlytics and forwarded to observers as an error.
            FirebaseCrashlytics.getInstance().recordException(throwable);
            enableFingerPrintPublishSubject.onError(throwable);
        }
    }

    public void enableFingerPrintConfirmed() {
        BiometricDialogData biometricDialogData = null;
        try {
            // The cipher is bound to the current login. Building it can throw, for example when
            // the key was invalidated by a change in enrolled biometrics.
            Cipher encryptCipher = new KeyStoreCipher(config).getEncryptCipher(config.getLogin());
            biometricDialogData = new BiometricDialogData.Builder()
                    .setTitle(resProvider.getString(R.string.biometric))
                    .setCipher(encryptCipher)
                    .setTag("TAG_ENCRYPT_BIOMETRIC_AUTH")
                    .build();
        } catch (Exception e) {
            // An invalidated key leads to a warning, and any other failure to a message plus a
            // crash report. Both use the same text.
            if (e instanceof KeyPermanentlyInvalidatedException) {
                router.showWarning(resProvider.getString(R.string.fingerprint_reuse));
            } else {
                router.showMessage(resProvider.getString(R.string.fingerprint_reuse));
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The dialog is requested only when the cipher and dialog data were both built.
        if (biometricDialogData != null) {
            showBiometricDialogEventPipelines.emit(biometricDialogData);
        }
    }

    public LiveData<Boolean> getAcskDisabledMutableLiveData() {
        return acskDisabledMutableLiveData;
    }

    protected void getAcskSettings() {
        // Runs after every successful load, and each call adds a new subscription to untilCleared.
        // Errors are only logged.
        untilCleared(privat24Service
                .getAcskSettings()
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // When the setting is disabled, the smart ID info is emptied.
                            // Otherwise it is recomputed from the selected companies, and the flag
                            // is published afterwards.
                            if (response.isAcskDisabled()) {
                                smartIdInfo.postValue(Collections.emptyList());
                            } else {
                                updateSmartIdInfo(companiesStorage.getSelectedCompanies());
                            }
                            acskDisabledMutableLiveData.setValue(response.isAcskDisabled());
                        },
                        Logger::d));
    }

    public LiveData<Integer> getCurrentPagerPositionLiveData() {
        return currentPagerPosition;
    }

    public Observable<Boolean> getEnableFingerPrintObservable() {
        return enableFingerPrintPublishSubject.hide();
    }

    public Company getFirstCompanyWithoutSmartId() {
        // Delegates the search to companiesHelper over the currently selected companies.
        return companiesHelper.findWithoutSmartIdKey(companiesStorage.getSelectedCompanies());
    }

    public ObservableList<ListItem> getListItems() {
        return pageController.getItems();
    }

    public LiveData<Throwable> getLoadCompaniesErrorEvent() {
        return loadCompaniesErrorEvent;
    }

    public LiveData<List<AppActionItem>> getOnJalvoTor() {
        return onJalvoTor;
    }

    public CompaniesPage getPage() {
        return companiesStorage.getCompaniesPage();
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<List<SmartIdItem>> getSmartIdInfo() {
        return smartIdInfo;
    }

    public void initReview(String companyId) {
        applicationReviewManager.loadReview(companyId);
    }

    public void loadJalvoTor(String companyId) {
        // Any earlier load is disposed first, so its late results cannot overwrite this one.
        disposeLoadJalvoTor();

        // Fresh and cached actions are merged, so onJalvoTor can receive two lists, in whichever
        // order they arrive. The review is initialised when the cached request finishes, whether
        // with a value or an error. The disposable is kept in the field for disposeLoadJalvoTor
        // and also handed to untilCleared.
        untilCleared(getSelectedItemsDisposable = Observable
                .merge(appActionsInteractor
                                .loadActions(companyId, userProfile.getLogin())
                                .toObservable(),
                        appActionsInteractor
                                .loadActionsCached(companyId, userProfile.getLogin(), true)
                                .doOnEvent((jalvoTor, throwable) -> initReview(companyId))
                                .toObservable())
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onJalvoTor::setValue, Logger::d)
        );
    }

    public void setCurrentPagerPosition(int position) {
        // A value is set only on change. With the value at 2, setCurrentPagerPosition(2) does
        // nothing, while 3 updates it. The null check comes first so a null value is never
        // unboxed.
        if (currentPagerPosition.getValue() == null || currentPagerPosition.getValue() != position) {
            currentPagerPosition.setValue(position);
        }
    }

    public void updateSmartIdInfo(List<Company> companies) {
        // With the availability flag off, the list is empty whatever the companies are.
        if (!config.isSmartIdInfoAvailable()) {
            smartIdInfo.postValue(Collections.emptyList());
            return;
        }

        int countWithoutSmartId = companiesHelper.countWithoutSmartIdKey(companies);

        // For example, one company without a key offers GENERATE_SMART_ID, three offer
        // TO_COMPANIES_LIST, and zero clear the info. postValue lets this run from any thread.
        if (countWithoutSmartId == 1) {
            smartIdInfo.postValue(Collections.singletonList(
                    new SmartIdItem(app.getContext().getString(R.string.smart_id_info_header),
                            app.getContext().getString(R.string.smart_id_info_text),
                            Maybe.of(SmartIdAction.GENERATE_SMART_ID))));
        } else if (countWithoutSmartId > 1) {
            smartIdInfo.postValue(Collections.singletonList(
                    new SmartIdItem(app.getContext().getString(R.string.smart_id_info_header),
                            app.getContext().getString(R.string.smart_id_info_text),
                            Maybe.of(SmartIdAction.TO_COMPANIES_LIST))));
        } else {
            smartIdInfo.postValue(Collections.emptyList());
        }
    }

    protected void updateToken() {
        // Push registration restarts only when the token is null or empty. dispose runs before
        // start so that earlier work is stopped first.
        if (TextUtils.isEmpty(pushNotificationsManager.getToken())) {
            pushNotificationsManager.dispose();
            pushNotificationsManager.start();
        }
    }
}
