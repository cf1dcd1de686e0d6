/*
 * Drives the code confirmation step for whichever channel is chosen. SMS publishes a block layout,
 * sized to the code length, for the fragment to draw, while IVR and CHANNELS hand off to the
 * router's screens. It also decides, for each error, whether a failed check is retried after a
 * delay or ends with the error.
 */
package ua.renlalix.cb.ui.auth.otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.LoginRepository;
import exceptions.ApiException;
import errors.AttemptsLeftException;
import app.core.BlockUtils;
import app.auth2.AuthLoginView;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;
import ua.renlalix.cb.utils.rest.models.Block;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthOTPViewModel extends AuthConfirmViewModel {

    /**
     * Written only from the channel subscription in onInit, on the main thread.
     */
    private final MutableLiveData<Block[]> blocksMutableLiveData = new MutableLiveData<>();

    public AuthOTPViewModel(AuthLoginView router, LoginRepository authService, AuthConfirmSource authConfirmSource) {
        super(authConfirmSource, authService, router);

    }

    public LiveData<Block[]> getBlocksLiveData() {
        return blocksMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Follows the channel choice for as long as the view model lives. Results are handled on
        // the main thread.
        untilCleared(getChannelOptionalObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmChannelMaybe -> {
                    // An empty Optional becomes null and is ignored. Because of
                    // distinctUntilChanged, an equal channel value arriving again does not run the
                    // switch a second time.
                    ConfirmChannel confirmChannel = confirmChannelMaybe.orElse(null);
                    if (confirmChannel != null) {
                        switch (confirmChannel) {
                            case SMS: {
                                // handle blocks
                                Block[] blocks = BlockUtils.createBlocks(getOtpLength(), 2);
                                // setValue must run on the main thread, which the observeOn above
                                // ensures.
                                blocksMutableLiveData.setValue(blocks);
                                break;
                            }
                            case IVR:
                                router.openIvrScreen();
                                break;
                            case CHANNELS:
                                router.openChannelsScreen();
                                break;
                            // Any other channel value changes nothing.
                            default:
                                break;
                        }
                    }
                }));
    }

    @Override
    protected ObservableSource<?> retryWhenHandler(Observable<Throwable> errors) {
        // Each error maps either to a timer, whose emission retries the check, or to an error,
        // which stops retrying. Only an ApiException whose code is in TERMINAL_CHECK_ERRORS stops
        // the retries. Every other error, AttemptsLeftException included even though it is tested
        // first, waits getRepeatDelayWhenError and retries, and no limit on the number of retries
        // is set here.
        return errors.flatMap(error -> {
            if (error instanceof AttemptsLeftException) {
                return Observable.timer(getRepeatDelayWhenError(), getRepeatDelayWhenErrorTimeUnit());
            } else if (error instanceof ApiException) {
                String errorCode = ((ApiException) error).getErrorCode();
                if (AuthConfirmViewModel.TERMINAL_CHECK_ERRORS.contains(errorCode)) {
                    return Observable.error(error);
                } else {
                    return Observable.timer(getRepeatDelayWhenError(), getRepeatDelayWhenErrorTimeUnit());
                }
            } else {
                return Observable.timer(getRepeatDelayWhenError(), getRepeatDelayWhenErrorTimeUnit());
            }
        });
    }
}
