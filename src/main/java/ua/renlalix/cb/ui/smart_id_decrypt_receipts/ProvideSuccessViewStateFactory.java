/*
 * Dagger factory that gets a SuccessViewStateHandler from SmartIdDecryptReceiptsModule. get()
 * resolves a ResourceProvider from its provider and passes it, with the module, to the static
 * provideSuccessViewState. That method calls the module and rejects a null result. A component
 * that already holds both values can call the static method directly and skip the factory
 * instance.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;

import javax.inject.Provider;

/**
 * Supplies the success handler through the module method provideSuccessViewState.
 */
public final class ProvideSuccessViewStateFactory implements Factory<SuccessViewStateHandler> {
    /**
     * Module whose provideSuccessViewState builds the handler; the same module instance is used
     * for every get() call.
     */
    private final SmartIdDecryptReceiptsModule module;

    private final Provider<ResourceProvider> resourceProvider;

    public ProvideSuccessViewStateFactory(SmartIdDecryptReceiptsModule module,
                                        Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    /**
     * The resource provider is resolved on every call, and each call builds a new handler.
     */
    @Override
    public SuccessViewStateHandler get() {
        return provideSuccessViewState(module, resourceProvider.get());
    }

    /**
     * A new factory is built on each call, because the module and the provider are state held by
     * each instance.
     */
    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideSuccessViewStateFactory create(
            SmartIdDecryptReceiptsModule module, Provider<ResourceProvider> resourceProvider) {
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideSuccessViewStateFactory(module, resourceProvider);
    }

    /**
     * Fails fast with a NullPointerException if the module returns null instead of a handler.
     */
    public static SuccessViewStateHandler provideSuccessViewState(SmartIdDecryptReceiptsModule instance,
                                                                ResourceProvider resourceProvider) {
        return Preconditions.checkNotNull(instance.provideSuccessViewState(resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
