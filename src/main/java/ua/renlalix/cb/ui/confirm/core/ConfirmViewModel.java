/*
 * Runs a server-side confirmation as a view model whose subclasses supply the network calls.
 * onInit starts the confirmation if no reference exists, then polls its state until it is
 * accepted. Each polled entity updates confirmEntity, the channel stream and the state stream. The
 * UI observes the state, channel, error and countdown streams. It calls sendOtp, changeChannel and
 * confirmCancel, which act on confirmRef. changeChannel and the timer methods read getOptions(),
 * so they need a polled entity with options.
 */
package ua.renlalix.cb.ui.confirm.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import exceptions.ApiException;

import app.util.Maybe;

import java.util.concurrent.TimeUnit;

import app.util2.StringUtils;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.schedulers.AppSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.Logger;

public abstract class ConfirmViewModel<R extends ConfirmEntity> extends AppViewModel {
    private static final int SERVICE_CHANGE_CHANNEL_TIME_OUT_IN_MINUTES = 2;

    /**
     * BehaviorSubjects start with an empty Maybe and replay the latest value to each new
     * subscriber, so late observers still see the current state, channel and error.
     */
    private final BehaviorSubject<Maybe<State>> stateOptionalSubject = BehaviorSubject.createDefault(Maybe.empty());
    private final BehaviorSubject<Maybe<ConfirmChannel>> channelOptionalSubject = BehaviorSubject.createDefault(Maybe.empty());
    private final BehaviorSubject<Maybe<Throwable>> throwablePublishSubject = BehaviorSubject.createDefault(Maybe.empty());
    private final MutableLiveData<Integer> secondsTimeLeftMutableLiveData = new MutableLiveData<>();

    /**
     * Difference between the local clock and the server start time of the current channel, never
     * negative. It is subtracted from the clock when the countdown is computed.
     */
    private long currentTimeMillisCorrection;
    private long currentChannelStartTimestamp;
    private Disposable changeConfirmationTimerObservable;

    protected R confirmEntity;
    private String confirmRef;

    private void clearChangeConfirmationTimer() {
        if (changeConfirmationTimerObservable != null) {
            changeConfirmationTimerObservable.dispose();
            changeConfirmationTimerObservable = null;
        }
    }

    private void setState(ConfirmResult confirmResult) {
        // Maps PROCESSING, ACCEPT and DECLINE to the matching State; any other result, including
        // null, emits an empty Maybe.
        setState((confirmResult == ConfirmResult.PROCESSING) ? State.PROCESSING :
                (confirmResult == ConfirmResult.ACCEPT) ? State.ACCEPT : (confirmResult == ConfirmResult.DECLINE) ? State.DECLINE : null);
    }

    private void setThrowable(Throwable throwable) {
        throwablePublishSubject.onNext(Maybe.ofNullable(throwable));
        if (throwable instanceof ApiException) {
            // An ApiException with code 0 completes the error stream after it is emitted, so no
            // later error or reset reaches observers.
            if (((ApiException) throwable).getCode() == 0) {
                throwablePublishSubject.onComplete();
            }
        }
    }

    protected abstract Single<Boolean> getCancelSource(String confirmRef);

    protected abstract Single<Boolean> getChangeChannelSource(String confirmRef, ConfirmChannel altConfirmChannel);

    protected abstract Single<String> getInitSource();

    protected long getRepeatDelay() {
        return 3;
    }

    protected long getRepeatDelayWhenError() {
        return 2;
    }

    protected abstract Single<Boolean> getSendOtpSource(String confirmRef, String otpCode);

    protected abstract Single<R> getStateSource(String confirmRef);

    protected void onChangeConfirmationTimer(int secondsTimeLeft) {
    }

    protected void onChangeConfirmationTimerComplete(boolean isErrorEnable) {
        // Only a countdown that began at the full alternative-channel time switches channel by
        // itself when it ends.
        if (isErrorEnable) {
            changeChannel();
        }
    }

    protected void onConfirmState(R confirmEntity) {
        this.confirmEntity = confirmEntity;

        ConfirmEntity.Options options = confirmEntity.getOptions();
        // The correction is recomputed only when the server reports a new channel start, so
        // repeated polls of the same channel keep it fixed. Example: a start of 1000000 ms and a
        // local time of 1005000 ms give 5000.
        if (options != null && currentChannelStartTimestamp != options.getStartTimestamp()) {
            currentChannelStartTimestamp = options.getStartTimestamp();
            currentTimeMillisCorrection = System.currentTimeMillis() - currentChannelStartTimestamp;
            if (currentTimeMillisCorrection < 0) currentTimeMillisCorrection = 0;
        }

        setState(confirmEntity.getResult());
        channelOptionalSubject.onNext(Maybe.of(confirmEntity.getChannel()));
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Runs once per retryPublisher item, and the switch operators drop the previous item's
        // work, so at most one init and one poll loop are live. Polls repeat getRepeatDelay()
        // after each success and getRepeatDelayWhenError() after each failure, and stop after
        // emitting an ACCEPT entity. A successful poll clears the error, while a failed one sets
        // PROCESSING and publishes the error.
        untilCleared(retryPublisher.toObservable()
                .switchMapSingle(i -> {
                    // a new confirmation is started only when there is no reference yet
                    final Single<String> sourceForState;
                    if (StringUtils.isNullOrEmpty(confirmRef)) {
                        // After a failed init the error is published and the Single never emits,
                        // so nothing is polled until the next retry item.
                        sourceForState = getInitSource()
                                .doOnSuccess(s -> confirmRef = s)
                                .doOnError(this::setThrowable)
                                .onErrorResumeNext(throwable -> Single.never())
                                .subscribeOn(AppSchedulers.io());
                    } else {
                        sourceForState = Single.just(confirmRef);
                    }

                    return sourceForState;
                })
                .switchMap(s -> getStateSource(confirmRef)
                        .toObservable()
                        .doOnError(this::getStateSourceOnError)
                        .doOnNext(confirmEntity -> setThrowable(null))
                        .repeatWhen(throwableObservable -> throwableObservable.flatMap(o -> Observable.timer(getRepeatDelay(), getRepeatDelayTimeUnit())))
                        .retryWhen(this::retryWhenHandler)
                        .takeUntil(rConfirmEntity -> rConfirmEntity.getResult() == ConfirmResult.ACCEPT)
                        .subscribeOn(AppSchedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfirmState, Logger::d));

        // When the observed channel changes, any running countdown is cancelled and the seconds
        // left reset to 0.
        untilCleared(getChannelOptionalObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmChannel -> {
                    clearChangeConfirmationTimer();
                    secondsTimeLeftMutableLiveData.setValue(0);
                }));

        sendRetryEvent();
    }

    protected ObservableSource<?> retryWhenHandler(Observable<Throwable> throwable) {
        // Each error is mapped to a timer, so the failed poll is re-subscribed after the delay,
        // with no limit on attempts.
        return throwable.flatMap(o -> Observable.timer(getRepeatDelayWhenError(), getRepeatDelayWhenErrorTimeUnit()));
    }

    public void setConfirmRef(String confirmRef) {
        this.confirmRef = confirmRef;
    }

    public void changeChannel() {
        // The alternative channel comes from the current options. The state is LOADING during the
        // call and empty afterwards. The new channel appears only through the next polled entity.
        untilCleared(getChangeChannelSource(confirmRef, getOptions().getAltConfirmChannel())
                .doOnSubscribe(disposable -> setState(State.LOADING))
                .doFinally(() -> setState((ConfirmResult) null))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> { }, this::setThrowable)
        );
    }

    public void confirmCancel() {
        // Without a reference there is nothing to cancel; the result and any error are only
        // logged.
        if (confirmRef != null) {
            getCancelSource(confirmRef)
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> { }, Logger::d);
        }
    }

    public ConfirmChannel getAltConfirmChannel() {
        ConfirmEntity.Options options = getOptions();
        return options != null ? options.getAltConfirmChannel() : null;
    }

    public Observable<Maybe<ConfirmChannel>> getChannelOptionalObservable() {
        return channelOptionalSubject.hide();
    }

    public R getConfirmEntity() {
        return confirmEntity;
    }

    public String getConfirmRef() {
        return confirmRef;
    }

    public String getIvrPhone() {
        ConfirmEntity.Options options = getOptions();
        // The cast requires the options to be IvrOptions; null options give null.
        return (options != null) ? ((ConfirmEntity.IvrOptions) options).getPhone() : null;
    }

    protected ConfirmEntity.Options getOptions() {
        return (confirmEntity != null) ? confirmEntity.getOptions() : null;
    }

    public int getOtpLength() {
        ConfirmEntity.Options options = getOptions();
        // The cast requires SmsOptions; 0 is returned while no options are loaded.
        return (options != null) ? ((ConfirmEntity.SmsOptions) options).getOtpLength() : 0;
    }

    protected TimeUnit getRepeatDelayTimeUnit() {
        return TimeUnit.SECONDS;
    }

    protected TimeUnit getRepeatDelayWhenErrorTimeUnit() {
        return TimeUnit.SECONDS;
    }

    public LiveData<Integer> getSecondsTimeLeftLiveData() {
        return secondsTimeLeftMutableLiveData;
    }

    public Observable<Maybe<State>> getStateOptionalObservable() {
        // a PROCESSING state right after LOADING is treated as unchanged
        return stateOptionalSubject
                .hide()
                .distinctUntilChanged((prev, next) -> {
                    State prevState = prev.orElse(null);
                    State nextState = next.orElse(null);
                    // The comparer returns true only for this pair, so every other pair, even a
                    // repeat, is emitted. Example: LOADING, PROCESSING, PROCESSING emits LOADING,
                    // then the second PROCESSING.
                    return prevState == State.LOADING && nextState == State.PROCESSING;
                });
    }

    protected void getStateSourceOnError(Throwable throwable) {
        setState(State.PROCESSING);
        setThrowable(throwable);
    }

    public Observable<Maybe<Throwable>> getThrowableObservable() {
        return throwablePublishSubject.hide();
    }

    public void sendOtp(String otpCode) {
        // The outcome of the code shows up only in later polled states, and failures go to the
        // error stream.
        untilCleared(getSendOtpSource(confirmRef, otpCode)
                .doOnSubscribe(disposable -> setState(State.LOADING))
                .doFinally(() -> setState((ConfirmResult) null))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> { }, this::setThrowable)
        );
    }

    public void startChangeConfirmationTimer() {
        // Example: a start of 1000000, a correction of 5000 and a local time of 1015000 give a now
        // of 1010000 and 110 seconds left. That value is then floored at 0 and capped by
        // getAltConfirmTime.
        final long endMillis = currentChannelStartTimestamp + TimeUnit.MINUTES.toMillis(SERVICE_CHANGE_CHANNEL_TIME_OUT_IN_MINUTES);
        final long nowMillis = System.currentTimeMillis() - currentTimeMillisCorrection;
        final int startTimerValueSeconds = (int) (TimeUnit.MILLISECONDS.toSeconds(endMillis - nowMillis));
        startChangeConfirmationTimer(Math.min(startTimerValueSeconds < 0 ? 0 : startTimerValueSeconds, getOptions().getAltConfirmTime()));
    }

    public void startChangeConfirmationTimer(int timerSeconds) {
        // A shortened countdown, such as one resumed after part of the time passed, ends without
        // switching channel.
        boolean isErrorEnable = timerSeconds >= getOptions().getAltConfirmTime();

        // Disposes any earlier countdown first. The zip pairs each range value with a tick, the
        // first of them immediate: 3 emits 2, 1 and 0 over two seconds, then completes, while 0
        // completes at once.
        clearChangeConfirmationTimer();

        // emits the seconds left once per second, down to 0
        untilCleared(changeConfirmationTimerObservable = Observable.zip(Observable.range(1, timerSeconds),
                Observable.interval(0, 1, TimeUnit.SECONDS),
                (i, o) -> timerSeconds - i
        )
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onChangeConfirmationTimer)
                .doOnComplete(() -> onChangeConfirmationTimerComplete(isErrorEnable))
                .subscribe(secondsTimeLeftMutableLiveData::setValue));
    }

    protected void setState(State state) {
        stateOptionalSubject.onNext(Maybe.ofNullable(state));
        // A final result clears confirmRef, so the next retry item starts a new confirmation. It
        // also completes the state stream, after which further states are dropped.
        if (state == State.ACCEPT || state == State.DECLINE) {
            confirmRef = null;
            stateOptionalSubject.onComplete();
        }
    }

    public enum State {
        PROCESSING,
        LOADING,
        ACCEPT,
        DECLINE
    }
}
