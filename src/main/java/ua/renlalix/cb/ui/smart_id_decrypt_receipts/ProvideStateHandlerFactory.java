/*
 * Supplies the error view-state handler for the receipt-decryption screen. get resolves the
 * application context provider and passes it to the module, which returns a SmartIdFinishHandler
 * built on it.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import app.context.AppContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;

import javax.inject.Provider;

public final class ProvideStateHandlerFactory implements Factory<ErrorViewStateHandler> {
    private final SmartIdDecryptReceiptsModule module;

    private final Provider<AppContextProvider> argumentsProvider;

    public ProvideStateHandlerFactory(SmartIdDecryptReceiptsModule module,
                                      Provider<AppContextProvider> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public ErrorViewStateHandler get() {
        // A fresh handler is built on each call, because the module method constructs one every
        // time.
        return provideStateHandler(module, argumentsProvider.get());
    }

    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideStateHandlerFactory create(
            SmartIdDecryptReceiptsModule module, Provider<AppContextProvider> argumentsProvider) {
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideStateHandlerFactory(module, argumentsProvider);
    }

    public static ErrorViewStateHandler provideStateHandler(SmartIdDecryptReceiptsModule instance,
                                                            AppContextProvider context) {
        // Rejects a null from the module with a NullPointerException carrying this fixed message,
        // so consumers never receive null.
        return Preconditions.checkNotNull(instance.provideStateHandler(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
