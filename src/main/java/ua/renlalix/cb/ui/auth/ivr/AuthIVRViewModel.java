package ua.renlalix.cb.ui.auth.ivr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth2.b_2;

import app.account.q_2;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;

import xb.a_2;

/**
 * View model for the IVR confirmation screen; it reacts to the chosen confirm channel and exposes
 * the phone number the user should expect a call from.
 */
public class AuthIVRViewModel extends AuthConfirmViewModel {

    private final MutableLiveData<String> callerPhoneMutableLiveData = new MutableLiveData<>();

    public AuthIVRViewModel(b_2 router,
                            q_2 loginRepository,
                            AuthConfirmSource authConfirmSource) {
        super(authConfirmSource, loginRepository, router);
    }

    public LiveData<String> getCallerPhoneLiveData() {
        return callerPhoneMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();
        untilCleared(getChannelOptionalObservable()
                .B()
                .p0(a_2.a())
                .K0(channelOptional -> {
                    // An empty optional yields null, which the check below turns into a no-op.
                    ConfirmChannel channel = (ConfirmChannel) channelOptional.g(null);
                    if (channel != null) {
                        // Only IVR stays on this screen; CHANNELS and SMS hand navigation to the
                        // router, and any other channel is ignored.
                        switch (channel) {
                            case IVR:
                                // Uses m rather than setValue, as the emission may come off the
                                // main thread.
                                callerPhoneMutableLiveData.m(getIvrPhone());
                                break;
                            case CHANNELS:
                                router.e();
                                break;
                            case SMS:
                                router.h();
                                break;
                        }
                    }
                }));
    }
}
