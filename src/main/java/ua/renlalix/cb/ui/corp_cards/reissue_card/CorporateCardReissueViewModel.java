/*
 * Validates the card number the user entered and, if it passes, sends it to storage for the given
 * corporate and card entities, then leaves the screen with a confirmation. newCardNumber is bound
 * to the form and read when reissue() starts. The progress LiveData is true while a request is in
 * flight, and reissueErrorEvent carries validation or storage failures back to the fragment.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;

import adapters.ObservableString;

import app.navigation2.ProfileAccountRouter;

import io.reactivex.schedulers.Schedulers;

import app.util2.CardUtils;
import app.util2.StringUtils;

import validation.ValidationException;

import data.repository.MelsaTraStorage;

import app.labels.FuelLabels;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CorporateCardReissueViewModel extends AppViewModel {
    private final ProfileAccountRouter router;

    private final MelsaTraStorage melsaTraStorage;
    private final FuelLabels melsaTraResources;
    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity corporateCardEntity;
    /**
     * Posted true on subscribe and false in doFinally, so it returns to false after both success
     * and failure.
     */
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final ObservableString newCardNumber = new ObservableString();

    /**
     * Carries each failure to the fragment's handleError, which checks the tag to choose between
     * an inline error and a router message.
     */
    protected final SingleLiveEvent<Throwable> reissueErrorEvent = new SingleLiveEvent<>();

    /**
     * Tag attached to both number-validation errors; the fragment matches it to show the message
     * on the card input.
     */
    public static final String CARD_TAG = "card_tag";

    public CorporateCardReissueViewModel(ProfileAccountRouter router,
                                         MelsaTraStorage melsaTraStorage,
                                         FuelLabels melsaTraResources,
                                         CorporateEntity corporateEntity,
                                         CorporateCardEntity corporateCardEntity) {
        this.router = router;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraResources = melsaTraResources;
        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
    }

    public CorporateCardEntity getCorporateCardEntity() {
        return corporateCardEntity;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

    public ObservableString getNewCardNumber() {
        return newCardNumber;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Throwable> getReissueErrorEvent() {
        return reissueErrorEvent;
    }

    /**
     * Exits through the router and always reports false to the caller.
     */
    public boolean onAllowBackPressed() {
        router.exit();
        return false;
    }

    /**
     * The number is captured once, when reissue() is called. A null value is treated as "", and an
     * empty string fails with the empty-number error. For example, if nothing was typed, the chain
     * never reaches storage and the fragment shows that error under the input. A value that
     * CardUtils rejects fails with the invalid-number error, and only a value that passes goes to
     * changeCardName.
     */
    public void reissue() {
        untilCleared(
                Single.just(newCardNumber.get())
                        // validate the entered number before sending the reissue request
                        .flatMap(newCard -> {
                            final String number = StringUtils.defaultIfNull(newCard, "");
                            if (StringUtils.isEmpty(number)) {
                                return Single.error(new ValidationException(melsaTraResources.emptyCardNumberError(), CARD_TAG));
                            } else if (!CardUtils.isValidCardNumber(number)) {
                                return Single.error(new ValidationException(melsaTraResources.invalidCardNumberError(), CARD_TAG));
                            } else {
                                return melsaTraStorage.changeCardName(
                                        corporateEntity,
                                        corporateCardEntity,
                                        number);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(b -> progress.postValue(true))
                        .doFinally(() -> progress.postValue(false))
                        .subscribe(b -> {
                            // The screen exits before the confirmation message is shown.
                            router.exit();
                            router.showMessage(melsaTraResources.cardReissuedMessage());
                        }, reissueErrorEvent::setValue)
        );
    }
}
