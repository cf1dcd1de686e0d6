/*
 * Supplies SignViewStateHandler instances to Dagger by taking an AppContextProvider and a
 * CompanyEntity from their providers and passing them to
 * SmartIdEoSignModule.provideCompanyStateHandler. The constructor and create only store the module
 * and the two providers, so nothing is resolved until get is called. Each get asks both providers
 * again and returns a new handler, because this class keeps no instance between calls.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

import javax.inject.Provider;

public final class CompanyStateHandlerFactory implements Factory<SignViewStateHandler> {
    private final SmartIdEoSignModule module;

    /**
     * This provider is queried on every get, so its own scoping decides whether separate handlers
     * receive the same context object.
     */
    private final Provider<AppContextProvider> dependenciesProvider;

    private final Provider<CompanyEntity> companyEntityProvider;

    public CompanyStateHandlerFactory(SmartIdEoSignModule module,
                                      Provider<AppContextProvider> dependenciesProvider,
                                      Provider<CompanyEntity> companyEntityProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.companyEntityProvider = companyEntityProvider;
    }

    public static CompanyStateHandlerFactory create(SmartIdEoSignModule module,
                                                    Provider<AppContextProvider> dependenciesProvider,
                                                    Provider<CompanyEntity> companyEntityProvider) {
        return new CompanyStateHandlerFactory(module, dependenciesProvider, companyEntityProvider);
    }

    /**
     * Proxies {@link SmartIdEoSignModule#provideCompanyStateHandler(AppContextProvider, CompanyEntity)}.
     */
    public static SignViewStateHandler provideCompanyStateHandler(SmartIdEoSignModule instance,
                                                                                 AppContextProvider dependencies
            , CompanyEntity localCompanyManager) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null, so callers never receive a null handler.
        return Preconditions.checkNotNull(instance.provideCompanyStateHandler(dependencies
                        , localCompanyManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignViewStateHandler get() {
        return provideCompanyStateHandler(
                module,
                dependenciesProvider.get()
                , companyEntityProvider.get()
        );
    }
}
