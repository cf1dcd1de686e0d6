/*
 * Restricts an AppViewModelFactory to CompaniesViewModel requests and fulfils them with
 * CompaniesViewModelProxy from the injected creators map.
 */
package ua.renlalix.cb.ui.companies;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

public class CompaniesViewModelFactory extends AppViewModelFactory {
    private final SessionData config;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The comparison is by exact class, so even subclasses of CompaniesViewModel are rejected
        // with IllegalArgumentException.
        if (modelClass != CompaniesViewModel.class) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // requests for CompaniesViewModel are served by the proxy subclass
        return (T) super.create(CompaniesViewModelProxy.class);
    }

    public CompaniesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
        super(creators);
        this.config = config;
    }

}
