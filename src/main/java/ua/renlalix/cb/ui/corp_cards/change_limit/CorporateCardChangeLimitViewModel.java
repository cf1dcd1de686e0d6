/*
 * Loads one card's current limit and submits a new one. onInit subscribes to retry events; each
 * event fetches the card's limits from storage, reports RUNNING, FAILED or SUCCESS through
 * networkState, and keeps the internet or cash value for display. changeLimit checks the entered
 * text, calls the internet-limit or spending-limit storage method according to type, and raises
 * changeProgress while the request runs. On success it navigates back with a message, and every
 * failure goes to changeLimitErrorEvent. The type, company and card are fixed at construction.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.ObservableString;

import app.text.format.AmountFormat;

import app.dateutil.DateUtils;

import app.navigation2.ProfileAccountRouter;

import app.labels.FuelLabels;

import io.reactivex.schedulers.Schedulers;

import data.repository.MelsaTraStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateCardLimitEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.livedata.SingleLiveEvent;

import validation.ValidationException;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CorporateCardChangeLimitViewModel extends AppViewModel {

    private final ProfileAccountRouter router;

    private final MelsaTraStorage melsaTraStorage;

    private final FuelLabels melsaTraResources;

    /**
     * Turns the spending-limit end date into a 14-character year-to-second string.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    /**
     * Set to true when a change request is subscribed and to false when it ends, whether it
     * succeeds or fails.
     */
    private final MutableLiveData<Boolean> changeProgress = new MutableLiveData<>();

    /**
     * Tag for validation errors that belong on the limit input; the fragment compares against it
     * to decide whether to show the error inline.
     */
    public static final String CARD_TAG = "card_tag";

    /**
     * Zero until the first successful load sets it from the fetched limits.
     */
    private float currentLimit;

    /**
     * Computed afresh on each get from currentLimit and the card's currency. "%1s" and "%2s" are
     * minimum widths, not argument indexes, so the two arguments are used in order: the amount,
     * one space, then the currency. notifyChange is called after currentLimit changes.
     */
    private final ObservableString currentLimitString = new ObservableString() {
        @Override
        public String get() {
            return String.format("%1s %2s", AmountFormat.formatFloat(currentLimit, 2), corporateCardEntity.getCurrencyEntity());
        }
    };

    /**
     * Holds the text the user typed; changeLimit reads it once per call.
     */
    private final ObservableString newLimit = new ObservableString();

    private final LimitType type;

    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity corporateCardEntity;

    /**
     * Sent only with cash (spending) limit changes.
     */
    private final ObservableBoolean periodChecked = new ObservableBoolean();

    /**
     * Receives every failure from changeLimit, both validation errors and request errors.
     */
    private final SingleLiveEvent<Throwable> changeLimitErrorEvent = new SingleLiveEvent<>();

    public CorporateCardChangeLimitViewModel(ProfileAccountRouter router, MelsaTraStorage melsaTraStorage,
                                             FuelLabels melsaTraResources,
                                             LimitType type, CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
        this.router = router;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraResources = melsaTraResources;
        this.type = type;
        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
    }

    /**
     * Examples: " 150.5 " is trimmed to "150.5" and parsed to 150.5f. An empty or all-space entry
     * gives a ValidationException tagged CARD_TAG. "abc" gives a plain Exception with the
     * invalid-limit message. Only emptiness and number format are checked here, and
     * Float.parseFloat also accepts forms such as "1e3", which becomes 1000.
     */
    public void changeLimit() {
        untilCleared(Single.just(getNewLimit().get())
                .flatMap(l -> {
                    String limit = l.trim();
                    if (TextUtils.isEmpty(limit)) {
                        return Single.error(new ValidationException(melsaTraResources.getEmptyLimitMessage(), CARD_TAG));
                    }
                    float parsedLimit;
                    try {
                        parsedLimit = Float.parseFloat(limit);
                    } catch (NumberFormatException e) {
                        return Single.error(new Exception(melsaTraResources.getInvalidLimitMessage()));
                    }
                    return Single.just(parsedLimit);
                })
                .flatMap(parsedLimit -> {
                    if (type == LimitType.INTERNET) {
                        return melsaTraStorage.setCardLimit(corporateEntity, corporateCardEntity, parsedLimit)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    } else {
                        // Spending limits carry an end time: the current moment plus 14 days,
                        // passed through DateUtils.nextDay and then formatted by sdf.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_YEAR, 14);

                        Date next = DateUtils.nextDay(c.getTime());
                        String time = sdf.format(next);

                        // periodChecked is read when the request is built, so toggling it after
                        // the click does not affect this request.
                        return melsaTraStorage.setCardSpendingLimit(corporateEntity, corporateCardEntity, parsedLimit, time, periodChecked.get())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .doOnSubscribe(disposable -> changeProgress.postValue(true))
                .doFinally(() -> changeProgress.postValue(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The result value itself is ignored; the screen closes first and the success
                    // message is shown after.
                    router.navigateBack();
                    router.showSuccessMessage(melsaTraResources.getLimitChangedMessage());
                }, changeLimitErrorEvent::setValue));
    }


    public LiveData<Throwable> getChangeLimitErrorEvent() {
        return changeLimitErrorEvent;
    }

    public LiveData<Boolean> getChangeProgress() {
        return changeProgress;
    }

    public CorporateCardEntity getCorporateCardEntity() {
        return corporateCardEntity;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

    public ObservableString getCurrentLimitString() {
        return currentLimitString;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public ObservableString getNewLimit() {
        return newLimit;
    }

    public ObservableBoolean getPeriodChecked() {
        return periodChecked;
    }

    public LimitType getType() {
        return type;
    }

    /**
     * Always returns false after navigating back; the fragment's subscriber ignores the return
     * value.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    public void onInit() {
        super.onInit();
        // switchMap drops a load still in flight when a new retry arrives. Each inner load posts
        // RUNNING on subscribe and FAILED or SUCCESS when it ends. It then swallows its error with
        // onErrorResumeNext, so the outer retry stream stays alive for the next retry, and the
        // outer error handler sees only errors raised outside the inner load.
        untilCleared(retryPublisher
                .toObservable().switchMap(l ->
                        melsaTraStorage.getCardLimit(corporateEntity, corporateCardEntity)
                                .toObservable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(d -> networkState.postValue(ViewState.RUNNING))
                                .doOnError(e -> networkState.postValue(ViewState.failed(e)))
                                .doOnComplete(() -> networkState.postValue(ViewState.SUCCESS))
                                .onErrorResumeNext((Throwable e) -> Observable.empty())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (CorporateCardLimitEntity c) -> {
                            // One limits entity carries both values; type picks the one this
                            // screen shows.
                            if (type == LimitType.INTERNET) {
                                currentLimit = c.getInternetLimitValue();
                            } else {
                                currentLimit = c.getCashLimitValue();
                            }
                            currentLimitString.notifyChange();

                        },
                        e -> networkState.postValue(ViewState.failed(e))));

        // Sends the initial retry event after the retry subscription is in place; the fragment's
        // cancel button sends the same event.
        sendRetryEvent();
    }

    public void setPeriodChecked(boolean isChecked) {
        periodChecked.set(isChecked);
    }

}
