/*
 * Drives the phone-choice step of sign-in: it tracks which phone is selected, sends a code to the
 * chosen phone, then polls a confirmation source until a response carries a user id or a next
 * channel. Selection state lives on the Phone objects held by AuthPhonesViewModelData, which the
 * fragment's adapter also shows, so onInit, selectPhone and confirmSelectedPhone all work on that
 * one list. A confirmed user id goes out through a one-shot event, while channels, cancellation
 * and errors are handled through the router.
 */
package ua.renlalix.cb.ui.auth.phones;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.LoginRepository;
import app.analytics.SessionClient;
import app.livedata.SingleLiveEvent;
import app.resources.ResourceProvider;
import app.screens3.SnackMessageScreen;
import app.util2.StringUtils;

import exceptions.ApiException;
import exceptions.CancelConfirmationException;

import app.auth2.AuthLoginView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthPhonesViewModel extends AppViewModel {

    private final ResourceProvider resProvider;

    private final LoginRepository authService;

    private final SessionClient analytics;
    private final AuthConfirmSource authConfirmSource;

    private final AuthPhonesViewModelData data;

    private final AuthLoginView router;

    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final SingleLiveEvent<String> onAuthConfirm = new SingleLiveEvent<>();

    public AuthPhonesViewModel(ResourceProvider resProvider,
                               AuthPhonesViewModelData data,
                               AuthLoginView router,
                               LoginRepository authService,
                               AuthConfirmSource authConfirmSource,
                               SessionClient analytics) {
        this.resProvider = resProvider;
        this.data = data;
        this.router = router;
        this.authService = authService;
        this.authConfirmSource = authConfirmSource;
        this.analytics = analytics;
    }


    /**
     * Polls getAuthConfirm. When a check completes, a new one starts after a 2-second timer. An
     * error is retried after 2 units of REPEAT_DELAY_WHEN_ERROR_TIME_UNIT unless it is an
     * ApiException whose code name is in TERMINAL_CHECK_ERRORS. take(1) stops polling at the first
     * response that passes the filter. For example, a response with an empty user and a null
     * channel is dropped, and the next check starts 2 seconds after that check completes.
     */
    private void registerPinningHandler() {
        untilCleared(authConfirmSource.getAuthConfirm()
                .toObservable()
                .repeatWhen(notifications -> notifications.flatMap(it -> Observable.timer(2L, TimeUnit.SECONDS)))
                /*
                    если не смогли проверить пининг из-за ошибки:
                    ApiException с терминальным кодом выкидываем дальше,
                    иначе повторяем через задержку
                 */
                .retryWhen(errors -> errors.flatMap(it -> {
                    if (it instanceof ApiException) {
                        String code = ((ApiException) it).getCodeName();
                        if (AuthConfirmViewModel.TERMINAL_CHECK_ERRORS.contains(code)) {
                            return Observable.error(it);
                        }
                    }
                    return Observable.timer(2L, AuthConfirmViewModel.REPEAT_DELAY_WHEN_ERROR_TIME_UNIT);
                }))
                /*
                    Ошибки нет, возможно пользователь нажал "Отменить запрос".
                    В этом случае в 'запросе' будет поле result со значением
                    result.Decline, тоже бросаем дальше
                 */
                .doOnNext(it -> {
                    // Thrown downstream of retryWhen, so a declined request is not retried; it
                    // goes straight to the error handler, which shows the cancellation warning.
                    if (it.getResult() == ConfirmResult.DECLINE)
                        throw new CancelConfirmationException();
                })
                .filter(it -> !StringUtils.isNullOrEmpty(it.getUser()) || it.getChannel() != null)
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> {
                    // With no user, the non-null channel picks the next screen, and progress is
                    // cleared before routing.
                    if (StringUtils.isNullOrEmpty(it.getUser())) {
                        switch (it.getChannel()) {
                            case IVR:
                                progress.postValue(false);
                                router.openIvr();
                                break;
                            case SMS:
                                progress.postValue(false);
                                router.openSms();
                                break;
                            case CHANNELS:
                                progress.postValue(false);
                                router.openChannels();
                                break;

                        }
                    } else {
                        // setValue is allowed here because observeOn moved delivery to the main
                        // thread.
                        onAuthConfirm.setValue(it.getUser());
                    }
                }, e -> {
                    progress.postValue(false);
                    if (e instanceof CancelConfirmationException) {
                        router.navigate(new SnackMessageScreen(resProvider.getString(R.string.you_canceled_confirmation_of_authorization), SnackMessageScreen.SnackType.WARNING));
                    } else {
                        // Other failures, including terminal ApiExceptions passed on by retryWhen,
                        // are reported to analytics under the Login tag and shown as a message.
                        analytics.reportError(e, "Login");
                        router.showMessage(e.getMessage());
                    }
                }));
    }
    public void confirmSelectedPhone() {
        // If several phones are flagged, the last one in list order wins; if none is selected,
        // nothing is sent.
        AuthLoginEntity.Phone selected = null;
        for (AuthLoginEntity.Phone phone : data.getPhones()) {
            if (phone.isSelected()) {
                selected = phone;
            }
        }
        if (selected == null) {
            return;
        }


        untilCleared(authService.sendPhoneCode(selected)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> progress.postValue(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> registerPinningHandler(), e -> {
                    // An IllegalStateException from sendPhoneCode is handled as an expired auth
                    // session: the screen closes and a warning is shown.
                    if (e instanceof IllegalStateException) {
                        router.navigateBack();
                        router.showWarning(resProvider.getString(R.string.auth_session_expired));
                    } else {
                        progress.postValue(false);
                        router.showMessage(e.getMessage());
                    }
                }));
    }

    public LiveData<String> getOnAuthConfirm() {
        return onAuthConfirm;
    }

    public List<AuthLoginEntity.Phone> getPhones() {
        return data.getPhones();
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }


    /**
     * Navigates back through the router itself and returns false to the caller.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }


    @Override
    protected void onInit() {
        super.onInit();
        // Selects only the first phone marked main and leaves later main phones as they are; if no
        // phone is main, nothing is selected.
        boolean selected = false;
        for (AuthLoginEntity.Phone phone : data.getPhones()) {
            if (phone.isMain() && !selected) {
                phone.setSelected(true);
                selected = true;
            }
        }

    }

    public void selectPhone(AuthLoginEntity.Phone selectedPhone) {
        for (AuthLoginEntity.Phone phone : data.getPhones()) {
            // Matches by name, so every phone sharing the tapped phone's name becomes selected and
            // all others are cleared; a listed phone with a null name throws here.
            phone.setSelected(phone.getName().equals(selectedPhone.getName()));
        }
    }
}
