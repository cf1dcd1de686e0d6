/*
 * Dagger factory that wraps one QuariViaModule. The module is fixed at construction and shared by
 * every get() call, which delegates to the static provideViewStateHandler.
 */
package ua.renlalix.cb.ui.smart_id_salary_packets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Exposes QuariViaModule's handler, creating a new instance on each get().
 */
public final class QuariViaModule_ProvideViewStateHandlerFactory implements Factory<SuccessViewStateHandler2> {
    private final QuariViaModule module;

    public QuariViaModule_ProvideViewStateHandlerFactory(QuariViaModule module) {
        this.module = module;
    }

    public static QuariViaModule_ProvideViewStateHandlerFactory create(QuariViaModule module) {
        return new QuariViaModule_ProvideViewStateHandlerFactory(module);
    }

    /**
     * Rejects a null handler with a NullPointerException carrying the given message; the shown
     * module never returns null.
     */
    public static SuccessViewStateHandler2 provideViewStateHandler(QuariViaModule module) {
        return Preconditions.checkNotNull(module.provideViewStateHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SuccessViewStateHandler2 get() {
        return provideViewStateHandler(module);
    }
}
