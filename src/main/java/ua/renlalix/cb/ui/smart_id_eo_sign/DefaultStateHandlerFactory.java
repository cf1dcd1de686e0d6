package ua.renlalix.cb.ui.smart_id_eo_sign;

import qa.d_2;
import qa.g_2;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;

/**
 * Factory for the progress handler; it needs nothing beyond the module.
 */
public final class DefaultStateHandlerFactory implements d_2<ProgressApproveViewStateHandler> {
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
        // A null from the module fails here rather than later, when the handler is used.
        return g_2.c(instance.provideDefaultStateHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProgressApproveViewStateHandler get() {
        // Returns a new handler on every call.
        return provideDefaultStateHandler(module);
    }
}
