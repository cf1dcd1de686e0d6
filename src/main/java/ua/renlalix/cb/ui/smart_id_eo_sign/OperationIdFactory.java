/*
 * Supplies OperationId to Dagger. On each get it takes the current SmartIdFragment from its
 * provider and passes it to SmartIdEoSignModule.provideOperationId, which reads the identifier
 * from the fragment's arguments. The fragment provider is resolved only at that moment, so the
 * arguments must already be set when get runs.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import smartid.SmartIdFragment;

import javax.inject.Provider;

public final class OperationIdFactory implements Factory<OperationId> {
    private final SmartIdEoSignModule module;

    private final Provider<SmartIdFragment> fragmentProvider;

    public OperationIdFactory(SmartIdEoSignModule module, Provider<SmartIdFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static OperationIdFactory create(SmartIdEoSignModule module, Provider<SmartIdFragment> fragmentProvider) {
        return new OperationIdFactory(module, fragmentProvider);
    }

    /**
     * Proxies {@link SmartIdEoSignModule#provideOperationId(SmartIdFragment)}.
     */
    public static OperationId provideOperationId(SmartIdEoSignModule instance,
                                                 SmartIdFragment fragment) {
        // The null check covers only the wrapper object, so an OperationId holding a null string
        // still passes.
        return Preconditions.checkNotNull(instance.provideOperationId(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OperationId get() {
        return provideOperationId(module, fragmentProvider.get());
    }
}
