/*
 * Supplies the OperationId for the receipt-decryption view model. It resolves the dialog provider
 * and asks the module to read the id from the dialog's arguments.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import smartid.decrypt.SmartIdDecryptReceiptsDialog;

import javax.inject.Provider;

public final class ProvideOperationIdFactory implements Factory<OperationId> {
    private final SmartIdDecryptReceiptsModule module;

    private final Provider<SmartIdDecryptReceiptsDialog> argumentsProvider;

    public ProvideOperationIdFactory(SmartIdDecryptReceiptsModule module,
                                     Provider<SmartIdDecryptReceiptsDialog> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public OperationId get() {
        // The dialog is resolved anew on each call, so the id is read from whatever dialog the
        // provider yields at that time.
        return provideOperationId(module, argumentsProvider.get());
    }

    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideOperationIdFactory create(
            SmartIdDecryptReceiptsModule module, Provider<SmartIdDecryptReceiptsDialog> argumentsProvider) {
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideOperationIdFactory(module, argumentsProvider);
    }

    public static OperationId provideOperationId(SmartIdDecryptReceiptsModule instance,
                                                 SmartIdDecryptReceiptsDialog arguments) {
        // The module always wraps the id in a new OperationId, so this guard does not fire for a
        // missing argument. That case instead yields an OperationId holding null.
        return Preconditions.checkNotNull(instance.provideOperationId(arguments),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
