package ua.renlalix.cb.ui.smart_id_eo_sign;

import qa.d_2;
import qa.g_2;

import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

import vc.a_2;

/**
 * Builds the sign state handler from a context and a company, both resolved fresh on each get.
 */
public final class CompanyStateHandlerFactory implements d_2<SignViewStateHandler> {
    private final SmartIdEoSignModule module;

    private final a_2<AppContextProvider> dependenciesProvider;

    private final a_2<CompanyEntity> companyEntityProvider;

    public CompanyStateHandlerFactory(SmartIdEoSignModule module,
                                      a_2<AppContextProvider> dependenciesProvider,
                                      a_2<CompanyEntity> companyEntityProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.companyEntityProvider = companyEntityProvider;
    }

    public static CompanyStateHandlerFactory create(SmartIdEoSignModule module,
                                                    a_2<AppContextProvider> dependenciesProvider,
                                                    a_2<CompanyEntity> companyEntityProvider) {
        return new CompanyStateHandlerFactory(module, dependenciesProvider, companyEntityProvider);
    }

    /**
     * Proxies {@link SmartIdEoSignModule#provideCompanyStateHandler(AppContextProvider, CompanyEntity)}.
     */
    public static SignViewStateHandler provideCompanyStateHandler(SmartIdEoSignModule instance,
                                                                                 AppContextProvider dependencies
            , CompanyEntity localCompanyManager) {
        // Rejects a null handler from the module; a null company passed in is not checked here and
        // goes straight through to the handler.
        return g_2.c(instance.provideCompanyStateHandler(dependencies
                        , localCompanyManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignViewStateHandler get() {
        // Arguments are fetched in the same order as the module method's parameters: context
        // first, then company.
        return provideCompanyStateHandler(
                module,
                dependenciesProvider.get()
                , companyEntityProvider.get()
        );
    }
}
