/*
 * Dagger factory for SignViewStateHandler that holds two providers. It resolves both only when
 * get() runs, never at construction, and create() is a static shortcut for the constructor.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;

/**
 * Produces a SignViewStateHandler from the app context and the company entity.
 */
public final class SignViewStateHandler_Factory implements Factory<SignViewStateHandler> {
    /**
     * Neither provider is queried here; nothing is fetched until get() is called.
     */
    private final Provider<AppContextProvider> appProvider;
    private final Provider<CompanyEntity> companyEntityProvider;

    public SignViewStateHandler_Factory(Provider<AppContextProvider> appProvider,
                                           Provider<CompanyEntity> companyEntityProvider) {
        this.appProvider = appProvider;
        this.companyEntityProvider = companyEntityProvider;
    }

    public static SignViewStateHandler_Factory create(Provider<AppContextProvider> appProvider,
                                                         Provider<CompanyEntity> companyEntityProvider) {
        return new SignViewStateHandler_Factory(appProvider, companyEntityProvider);
    }

    @Override
    public SignViewStateHandler get() {
        // Arguments follow the handler constructor's order, context first and company entity
        // second; every call builds a new handler and nothing is cached.
        return new SignViewStateHandler(appProvider.get(), companyEntityProvider.get());
    }
}
