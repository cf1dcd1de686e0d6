/*
 * Supplies ProgressApproveViewStateHandler instances to Dagger by delegating to
 * SmartIdEoSignModule.provideDefaultStateHandler, which takes no inputs.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;

public final class DefaultStateHandlerFactory implements Factory<ProgressApproveViewStateHandler> {
    private final SmartIdEoSignModule module;

    public DefaultStateHandlerFactory(SmartIdEoSignModule module) {
        this.module = module;
    }

    public static DefaultStateHandlerFactory create(SmartIdEoSignModule module) {
        return new DefaultStateHandlerFactory(module);
    }

    /**
     * Proxies {@link SmartIdEoSignModule#provideDefaultStateHandler()}.
     */
    public static ProgressApproveViewStateHandler provideDefaultStateHandler(SmartIdEoSignModule instance) {
        // A null from the module fails here with a NullPointerException instead of reaching the
        // caller.
        return Preconditions.checkNotNull(instance.provideDefaultStateHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProgressApproveViewStateHandler get() {
        // Each call yields a fresh handler because the module constructs a new one every time and
        // this factory stores none.
        return provideDefaultStateHandler(module);
    }
}
