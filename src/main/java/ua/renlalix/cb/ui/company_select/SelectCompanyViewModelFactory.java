package ua.renlalix.cb.ui.company_select;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

/**
 * Factory that always builds one of the two company-select variants, depending on the session
 * type.
 */
public class SelectCompanyViewModelFactory extends AppViewModelFactory {
    private final SessionData config;

    public SelectCompanyViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
        super(creators);
        this.config = config;
    }

    // The requested class is ignored; the variant is chosen from the config
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The offline-login flag is read at creation time, so a change after the view model exists does
        // not swap the variant.
        if (config.isOfflineLogin()) {
            // Both variants must be registered in the creators map, or the base factory cannot
            // build them.
            return (T) super.create(SelectCompanyOfflineViewModel.class);
        } else {
            return (T) super.create(SelectCompanyChangeViewModel.class);
        }
    }
}
