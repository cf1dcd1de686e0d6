/*
 * Holds one company's Smart ID settings state. Each retry event loads the current user, fetching
 * session data when none is cached, builds the Smart ID key alias for that company and user, and
 * posts SUCCESS; failures post FAILED with the throwable. The fragment reads the key alias and
 * company to decide the checkbox state and observes networkState to switch layouts.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.UserSession;

import app.account.LoginRepository;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.SessionDataEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import smartid.SmartIdHelper;

public class SmartIdSettingsViewModel extends AppViewModel {
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final SmartIdHelper smartIdHelper;
    private final UserSession userProfile;
    private final LoginRepository authService;

    private final CompanyEntity companyEntity;
    private final boolean isStamp;
    /**
     * Stays null until the first successful load, since it is only written in the success branch
     * of onInit.
     */
    private String keyAlias;

    public SmartIdSettingsViewModel(SmartIdHelper smartIdHelper,
                                    UserSession userProfile,
                                    LoginRepository authService,
                                    ViewModelArguments args) {
        this.smartIdHelper = smartIdHelper;
        this.userProfile = userProfile;
        this.authService = authService;
        this.companyEntity = args.getCompanyEntity();
        this.isStamp = args.isStamp();

    }

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public boolean isStamp() {
        return isStamp;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // switchMapSingle cancels a load still in flight when a new retry arrives, so only the
        // newest request can set the alias.
        untilCleared(retryPublisher.hide()
                .switchMapSingle(v -> {
                    // With a cached user no request is made and no RUNNING state is posted; the
                    // result still flows to the same success handler.
                    if (userProfile.getUser() == null) {
                        // After posting FAILED the inner Single is replaced by one that never
                        // emits, so the error does not reach the outer stream and later retry
                        // events still get handled.
                        return authService.observeSessionData()
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING))
                                .doOnError(throwable -> networkState.postValue(ViewState.failed(throwable)))
                                .onErrorResumeNext(throwable -> Single.never())
                                .map(SessionDataEntity::getUserEntity)
                                .doOnSuccess(userProfile::setUser);
                    } else {
                        return Single.just(userProfile.getUser());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserEntity u) -> {
                    // The alias is set before SUCCESS is posted because the fragment's SUCCESS
                    // handling reads getKeyAlias().
                    keyAlias = smartIdHelper.buildKeyAlias(companyEntity, u,
                            KeyType.SMART_ID);
                    networkState.postValue(ViewState.SUCCESS);
                }, throwable -> networkState.postValue(ViewState.failed(throwable)))
        );
        // Fired after the chain is subscribed, so the first load runs as soon as initialisation
        // completes.
        sendRetryEvent();
    }

    /**
     * View model arguments wrapper
     */
    public static class ViewModelArguments {
        private final boolean isStamp;
        private final CompanyEntity companyEntity;

        public ViewModelArguments(boolean isStamp, CompanyEntity companyEntity) {
            this.isStamp = isStamp;
            this.companyEntity = companyEntity;
        }

        public CompanyEntity getCompanyEntity() {
            return companyEntity;
        }

        public boolean isStamp() {
            return isStamp;
        }
    }
}
