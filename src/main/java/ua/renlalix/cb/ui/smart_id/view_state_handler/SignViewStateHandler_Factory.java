package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;

/**
 * Despite its name, this factory produces a SignViewStateHandler from the app context and the
 * company entity.
 */
public final class CompanyViewStateHandler_Factory implements Factory<SignViewStateHandler> {
    private final Provider<AppContextProvider> appProvider;
    private final Provider<CompanyEntity> companyEntityProvider;

    public CompanyViewStateHandler_Factory(Provider<AppContextProvider> appProvider,
                                           Provider<CompanyEntity> companyEntityProvider) {
        this.appProvider = appProvider;
        this.companyEntityProvider = companyEntityProvider;
    }

    public static CompanyViewStateHandler_Factory create(Provider<AppContextProvider> appProvider,
                                                         Provider<CompanyEntity> companyEntityProvider) {
        return new CompanyViewStateHandler_Factory(appProvider, companyEntityProvider);
    }

    @Override
    public SignViewStateHandler get() {
        return new SignViewStateHandler(appProvider.get(), companyEntityProvider.get());
    }
}
