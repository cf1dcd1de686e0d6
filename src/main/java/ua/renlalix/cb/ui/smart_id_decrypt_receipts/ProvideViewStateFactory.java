/*
 * Supplies the progress view-state handler for the receipt-decryption screen. It needs no
 * providers, only the module, which returns a new SmartIdProgressHandler on every get.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;

public final class ProvideViewStateFactory implements Factory<ProgressApproveViewStateHandler> {
    private final SmartIdDecryptReceiptsModule module;

    public ProvideViewStateFactory(SmartIdDecryptReceiptsModule module) {
        this.module = module;
    }

    @Override
    public ProgressApproveViewStateHandler get() {
        return provideProgressViewState(module);
    }

    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideViewStateFactory create(
            SmartIdDecryptReceiptsModule module) {
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.ProvideViewStateFactory(module);
    }

    public static ProgressApproveViewStateHandler provideProgressViewState(SmartIdDecryptReceiptsModule instance) {
        // Applies the same null guard as the other module factories: a null from the module
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideProgressViewState(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
