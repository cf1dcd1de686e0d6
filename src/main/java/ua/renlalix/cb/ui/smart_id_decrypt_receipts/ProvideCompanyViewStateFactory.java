/*
 * Supplies the sign view-state handler for the receipt-decryption screen. get resolves the context
 * and company providers and passes both to the module's provideCompanyViewState, and the static
 * helper guards the result against null. create builds the factory from the module and the two
 * providers.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

import javax.inject.Provider;

public final class ProvideCompanyViewStateFactory implements Factory<SignViewStateHandler> {
    private final SmartIdDecryptReceiptsModule module;

    /**
     * Yields the AppContextProvider that is handed to the module.
     */
    private final Provider<AppContextProvider> argumentsProvider;

    private final Provider<CompanyEntity> companyEntityProvider;

    public ProvideCompanyViewStateFactory(SmartIdDecryptReceiptsModule module,
                                          Provider<AppContextProvider> argumentsProvider,
                                          Provider<CompanyEntity> companyEntityProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
        this.companyEntityProvider = companyEntityProvider;
    }

    @Override
    public SignViewStateHandler get() {
        // Both providers are asked on every call. The shown module builds a new
        // SmartIdDecryptionHandler each time, so no handler is shared between calls.
        return provideCompanyViewState(module, argumentsProvider.get(), companyEntityProvider.get());
    }

    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideCompanyViewStateFactory create(
            SmartIdDecryptReceiptsModule module,
            Provider<AppContextProvider> argumentsProvider,
            Provider<CompanyEntity> companyEntityProvider) {
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideCompanyViewStateFactory(module, argumentsProvider, companyEntityProvider);
    }

    public static SignViewStateHandler provideCompanyViewState(SmartIdDecryptReceiptsModule instance,
                                                               AppContextProvider arguments, CompanyEntity companyEntity) {
        // A null from the module raises a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideCompanyViewState(arguments, companyEntity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
