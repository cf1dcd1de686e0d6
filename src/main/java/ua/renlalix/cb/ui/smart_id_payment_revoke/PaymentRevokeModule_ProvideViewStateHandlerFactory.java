/*
 * Wraps PaymentRevokeModule as a dagger factory so the revocation success handler can be injected.
 * get() delegates to the static provideViewStateHandler, which calls the module and rejects null.
 */
package ua.renlalix.cb.ui.smart_id_payment_revoke;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public final class PaymentRevokeModule_ProvideViewStateHandlerFactory implements Factory<SuccessViewStateHandler2> {

    private final PaymentRevokeModule module;

    public PaymentRevokeModule_ProvideViewStateHandlerFactory(PaymentRevokeModule module) {
        this.module = module;
    }

    public static PaymentRevokeModule_ProvideViewStateHandlerFactory create(PaymentRevokeModule module) {
        return new PaymentRevokeModule_ProvideViewStateHandlerFactory(module);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null. The shown
     * module returns a new handler on every call, so each call yields a distinct instance.
     */
    public static SuccessViewStateHandler2 provideViewStateHandler(PaymentRevokeModule module) {
        return Preconditions.checkNotNull(module.provideViewStateHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SuccessViewStateHandler2 get() {
        return provideViewStateHandler(module);
    }
}
