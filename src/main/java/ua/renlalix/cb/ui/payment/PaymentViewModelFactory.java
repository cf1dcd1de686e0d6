/*
 * Picks the view model from the session's offline flag rather than the requested class: offline
 * sessions get DemoPaymentViewModel, others PaymentViewModel, both built through the inherited
 * creator map and cast unchecked to the requested type.
 */
package ua.renlalix.cb.ui.payment;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

public class PaymentViewModelFactory extends AppViewModelFactory {

    private final SessionData config;

    public PaymentViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
        super(creators);
        this.config = config;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (config.isOffline()) {
            return (T) super.create(DemoPaymentViewModel.class);
        } else {
            return (T) super.create(PaymentViewModel.class);
        }
    }
}
