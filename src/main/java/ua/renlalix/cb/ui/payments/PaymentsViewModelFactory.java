/*
 * Picks the payments view model from the session's offline flag. In offline mode
 * DemoPaymentsViewModel is built through the inherited creators map; otherwise PaymentsViewModel
 * is built, whatever class was requested.
 */
package ua.renlalix.cb.ui.payments;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

public class PaymentsViewModelFactory extends AppViewModelFactory {

    private final SessionData config;

    public PaymentsViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators,
                                    SessionData config) {
        super(creators);
        this.config = config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class only fixes the static return type; the unchecked cast is not
        // verified at run time because of erasure.
        return (T) (config.isOffline() ? super.create(DemoPaymentsViewModel.class) : super.create(PaymentsViewModel.class));
    }
}
