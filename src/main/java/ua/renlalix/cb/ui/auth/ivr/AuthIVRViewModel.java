/*
 * Extends the shared confirmation view model to react to the current confirmation channel. IVR
 * publishes the caller phone for the fragment to show, while CHANNELS and SMS hand navigation to
 * the router.
 */
package ua.renlalix.cb.ui.auth.ivr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthLoginView;

import app.account.LoginRepository;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthIVRViewModel extends AuthConfirmViewModel {

    private final MutableLiveData<String> callerPhoneMutableLiveData = new MutableLiveData<>();

    public AuthIVRViewModel(AuthLoginView router,
                            LoginRepository loginRepository,
                            AuthConfirmSource authConfirmSource) {
        // The constructor takes its arguments in a different order from the base constructor, so
        // they are reordered here.
        super(authConfirmSource, loginRepository, router);
    }

    public LiveData<String> getCallerPhoneLiveData() {
        return callerPhoneMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // distinctUntilChanged stops a repeated equal channel from opening the same screen again;
        // results are delivered on the main thread, and the subscription is passed to
        // untilCleared.
        untilCleared(getChannelOptionalObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelOptional -> {
                    // An empty optional, or a channel with no case below, does nothing.
                    ConfirmChannel channel = channelOptional.orElse(null);
                    if (channel != null) {
                        switch (channel) {
                            case IVR:
                                // postValue hands the phone to the LiveData asynchronously, so
                                // observers see it on a later main-thread pass.
                                callerPhoneMutableLiveData.postValue(getIvrPhone());
                                break;
                            case CHANNELS:
                                router.openSenderScreen();
                                break;
                            case SMS:
                                router.openOtpScreen();
                                break;
                        }
                    }
                }));
    }
}
