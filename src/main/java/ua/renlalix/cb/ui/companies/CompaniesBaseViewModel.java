/*
 * A thin HomeMenuViewModel subclass that passes its constructor arguments up and leaves refresh to
 * the parent unchanged.
 */
package ua.renlalix.cb.ui.companies;

import app.config.SessionData;

import app.context.AppContextProvider;

import app.menu.HomeMenuViewModel;

public class CompaniesBaseViewModel extends HomeMenuViewModel {

    public CompaniesBaseViewModel(AppContextProvider app, SessionData config) {
        super(app, config);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

}
