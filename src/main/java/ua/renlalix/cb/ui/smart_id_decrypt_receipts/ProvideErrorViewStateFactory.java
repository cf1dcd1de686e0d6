package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;

import javax.inject.Provider;

/**
 * Supplies the success handler through the module method named provideErrorViewState.
 */
public final class ProvideErrorViewStateFactory implements Factory<SuccessViewStateHandler> {
    private final SmartIdDecryptReceiptsModule module;

    private final Provider<ResourceProvider> resourceProvider;

    public ProvideErrorViewStateFactory(SmartIdDecryptReceiptsModule module,
                                        Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    /**
     * The resource provider is resolved on every call, and each call builds a new handler.
     */
    @Override
    public SuccessViewStateHandler get() {
        return provideErrorViewState(module, resourceProvider.get());
    }

    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideErrorViewStateFactory create(
            SmartIdDecryptReceiptsModule module, Provider<ResourceProvider> resourceProvider) {
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideErrorViewStateFactory(module, resourceProvider);
    }

    /**
     * Fails fast with a NullPointerException if the module returns null instead of a handler.
     */
    public static SuccessViewStateHandler provideErrorViewState(SmartIdDecryptReceiptsModule instance,
                                                                ResourceProvider resourceProvider) {
        return Preconditions.checkNotNull(instance.provideErrorViewState(resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
