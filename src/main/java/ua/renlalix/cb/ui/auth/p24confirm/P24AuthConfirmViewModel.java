/*
 * Fetches a session token for the P24 sign-in step and hands it to the screen as a one-shot event,
 * while exposing a progress flag. loginAppP24 drives the whole flow: the token request runs on the
 * io scheduler and its result or failure is delivered on the main thread. On failure, SessionData
 * records that P24 validation is still needed and the router shows the error text.
 */
package ua.renlalix.cb.ui.auth.p24confirm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.LoginRepository;
import app.config.SessionData;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class P24AuthConfirmViewModel extends AppViewModel {

    private final LoginRepository authService;
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final SingleLiveEvent<String> openP24LiveEvent = new SingleLiveEvent<>();
    private final ProfileAccountRouter rootRouter;
    private final SessionData config;

    public P24AuthConfirmViewModel(LoginRepository authService, ProfileAccountRouter rootRouter, SessionData config) {

        this.authService = authService;
        this.rootRouter = rootRouter;
        this.config = config;
    }

    public LiveData<String> getOpenP24LiveEvent() {
        return openP24LiveEvent;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public void loginAppP24() {
        // Progress goes true on subscribe and false in doFinally, which runs after success, error
        // or disposal alike. postValue is used because it accepts calls from any thread.
        untilCleared(authService.getSessionToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribe(openP24LiveEvent::postValue, e -> {
                    // A failed token fetch sets the P24 validation flag before showing the
                    // message, so the flag is set even if the message is never seen.
                    config.setP24ValidationNeeded(true);
                    rootRouter.showMessage(e.getMessage());
                }));
    }
}
