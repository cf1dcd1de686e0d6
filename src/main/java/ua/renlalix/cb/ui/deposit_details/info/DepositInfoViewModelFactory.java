/*
 * A ViewModel factory for the deposit info page that picks the concrete class from the offline
 * flag rather than from the class it is asked for.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

public class DepositInfoViewModelFactory extends AppViewModelFactory {

    private final SessionData config;

    public DepositInfoViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
        super(creators);
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: offline sessions get DemoDepositInfoViewModel and the others get
        // DepositInfoViewModel, and the flag is read on every call. Because the demo class extends
        // DepositInfoViewModel, a request for DepositInfoViewModel.class is met either way.
        if (config.isOffline())
            return super.create((Class<T>) DemoDepositInfoViewModel.class);
        else
            return super.create((Class<T>) DepositInfoViewModel.class);
    }
}
