/*
 * A view model factory that ignores the requested class. It asks its parent for
 * DemoStatementsAccountsViewModel when the session is offline, and for StatementsAccountsViewModel
 * otherwise.
 */
package ua.renlalix.cb.ui.statements_accounts;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

import javax.inject.Provider;

public class StatementsViewModelFactory extends AppViewModelFactory {

    private final SessionData config;

    public StatementsViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators,
                                      SessionData config) {
        super(creators);
        this.config = config;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (config.isOffline()) {
            // The unchecked cast means a caller asking for any other class still receives one of
            // these two types.
            return super.create((Class<T>) DemoStatementsAccountsViewModel.class);
        }
        return super.create((Class<T>) StatementsAccountsViewModel.class);
    }
}
