/*
 * A confirmation view model that, on top of the shared confirm flow, watches the confirmation
 * channel. When the channel changes, it sends the router to the IVR or SMS screen.
 */
package ua.renlalix.cb.ui.auth.sender;

import app.account.LoginRepository;

import app.auth2.AuthLoginView;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthSenderViewModel extends AuthConfirmViewModel {

    public AuthSenderViewModel(
            AuthLoginView router,
            LoginRepository authService,
            AuthConfirmSource authConfirmSource
    ) {
        // The base constructor takes the same three dependencies in reverse order.
        super(authConfirmSource, authService, router);
    }

    @Override
    protected void onInit() {
        // Base initialisation runs before the channel subscription is added.
        super.onInit();

        untilCleared(
                getChannelOptionalObservable()
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(confirmChannelOptional -> {
                            // An empty optional, or any channel other than IVR and SMS, leads to
                            // no navigation.
                            ConfirmChannel confirmChannel = confirmChannelOptional.orElse(null);

                            if (confirmChannel != null) {
                                switch (confirmChannel) {
                                    case IVR:
                                        router.showIvrConfirmation();
                                        break;
                                    case SMS:
                                        router.showSmsConfirmation();
                                        break;
                                }
                            }
                        }));
    }
}
