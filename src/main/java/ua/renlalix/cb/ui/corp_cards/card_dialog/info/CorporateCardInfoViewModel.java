/*
 * Runs card requests through MelsaTraStorage for one corporate entity and one card, and reports
 * each outcome through the router. Each action subscribes on the io scheduler, observes on the
 * main thread and hands its subscription to untilCleared from AppViewModel. Five of the six
 * actions also drive their own progress LiveData around the request. A success shows the labels'
 * success message; a failure shows the exception's message. renameCardAlias first checks the
 * trimmed alias against the card's current one and calls setCardNickname only for a new, non-empty
 * alias.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.info;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;
import app.schedulers.AppSchedulers;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

class CorporateCardInfoViewModel extends AppViewModel {

    private final MelsaTraStorage melsaTraStorage;

    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity corporateCardEntity;

    private final FuelLabels melsaTraResources;

    /**
     * Each progress flag has no initial value, so getValue() is null until its action first runs.
     * Afterwards it is true while the request is running and false once it ends.
     */
    private final MutableLiveData<Boolean> removePinLockProgress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> blockCardProgress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> unblockCardProgress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> connectSmsNotificationProgress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closeCardProgress = new MutableLiveData<>();

    private final ProfileAccountRouter router;

    public CorporateCardInfoViewModel(CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity, MelsaTraStorage melsaTraStorage,
                                      FuelLabels melsaTraResources, ProfileAccountRouter router) {

        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraResources = melsaTraResources;
        this.router = router;
    }

    /**
     * doOnSubscribe and doFinally use postValue, which any thread may call. The flag goes true
     * when the request starts and back to false after success, error or disposal. The emitted
     * value is not inspected, so any emission shows the success message.
     */
    public void blockCard() {

        untilCleared(melsaTraStorage.blockCard(corporateEntity, corporateCardEntity)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> blockCardProgress.postValue(true))
                .doFinally(() -> blockCardProgress.postValue(false))
                .subscribe(isSuccess -> router.showSuccessMessage(melsaTraResources.successMessage()), e -> router.showMessage(e.getMessage())));
    }

    public void closeCard() {

        untilCleared(melsaTraStorage.closeCard(corporateEntity, corporateCardEntity)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> closeCardProgress.postValue(true))
                .doFinally(() -> closeCardProgress.postValue(false))
                .subscribe(isSuccess -> router.showSuccessMessage(melsaTraResources.successMessage()), e -> router.showMessage(e.getMessage())));
    }

    /**
     * Sends the storage's unlinkCard request for this card and tracks it through
     * connectSmsNotificationProgress.
     */
    public void connectSmsNotification() {

        untilCleared(melsaTraStorage.unlinkCard(corporateEntity, corporateCardEntity)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> connectSmsNotificationProgress.postValue(true))
                .doFinally(() -> connectSmsNotificationProgress.postValue(false))
                .subscribe(isSuccess -> router.showSuccessMessage(melsaTraResources.successMessage()), e -> router.showMessage(e.getMessage())));
    }

    public LiveData<Boolean> getBlockCardProgress() {

        return blockCardProgress;
    }

    public LiveData<Boolean> getCloseCardProgress() {

        return closeCardProgress;
    }

    public LiveData<Boolean> getConnectSmsNotificationProgress() {

        return connectSmsNotificationProgress;
    }

    public CorporateCardEntity getCorporateCardEntity() {

        return corporateCardEntity;
    }

    public CorporateEntity getCorporateEntity() {

        return corporateEntity;
    }

    public LiveData<Boolean> getRemovePinLockProgress() {

        return removePinLockProgress;
    }

    public LiveData<Boolean> getUnblockCardProgress() {

        return unblockCardProgress;
    }

    /**
     * Sends the storage's activateCard request and tracks it through removePinLockProgress.
     */
    public void removePinLock() {

        untilCleared(melsaTraStorage.activateCard(corporateEntity, corporateCardEntity)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> removePinLockProgress.postValue(true))
                .doFinally(() -> removePinLockProgress.postValue(false))
                .subscribe(isSuccess -> router.showSuccessMessage(melsaTraResources.successMessage()), e -> router.showMessage(e.getMessage())));
    }

    /**
     * newAlias.trim() runs on the calling thread while Observable.just is built, so a null
     * newAlias throws there. The checks and the storage call run later on the io scheduler. No
     * progress flag is set for this action.
     */
    public void renameCardAlias(String newAlias) {

        untilCleared(Observable.just(newAlias.trim())
                .flatMapSingle(alias -> {
                    String oldAlias = corporateCardEntity.getCardAlias();
                    // A missing alias is compared as the empty string, so null and empty count as
                    // the same.
                    if (oldAlias == null) {
                        oldAlias = "";
                    }
                    // an existing alias cannot be cleared, and an unchanged alias is not sent
                    if (TextUtils.isEmpty(alias) && !TextUtils.isEmpty(oldAlias))
                        return Single.error(new Exception(melsaTraResources.emptyAliasMessage()));

                    // Take the old alias Main. Input "  " trims to empty and fails with the
                    // empty-alias message. Input " Main " trims to Main and fails here. With a
                    // null old alias, input "" passes the first check but fails here as unchanged.
                    if (TextUtils.equals(alias, oldAlias))
                        return Single.error(new Exception(melsaTraResources.sameAliasMessage()));

                    // Only a non-empty alias that differs from the current one reaches this call.
                    // Validation and storage errors both go to router.showMessage.
                    return melsaTraStorage.setCardNickname(corporateEntity, corporateCardEntity, alias);
                })
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> router.showSuccessMessage(melsaTraResources.successMessage()), e -> router.showMessage(e.getMessage())));
    }

    public void unblockCard() {

        untilCleared(melsaTraStorage.unblockCard(corporateEntity, corporateCardEntity)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> unblockCardProgress.postValue(true))
                .doFinally(() -> unblockCardProgress.postValue(false))
                .subscribe(isSuccess -> router.showSuccessMessage(melsaTraResources.successMessage()), e -> router.showMessage(e.getMessage())));
    }
}
