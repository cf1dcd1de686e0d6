/*
 * Chooses which view model class to build for the new-deposit screen: when the session is offline
 * it asks the inherited creators map for DemoNewDepositViewModel, otherwise for
 * NewDepositViewModel.
 */
package ua.renlalix.cb.ui.deposit_new;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.config.SessionData;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import javax.inject.Provider;

public class NewDepositViewModelFactory extends AppViewModelFactory {

    private final SessionData config;

    public NewDepositViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators,
                                      SessionData config) {
        super(creators);
        this.config = config;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested modelClass is ignored, and the cast to T is unchecked.
        if(config.isOffline()) return (T) super.create(DemoNewDepositViewModel.class);
        return (T) super.create(NewDepositViewModel.class);
    }

}
