package ua.renlalix.cb.ui.smart_id.view_state_handler;

import dagger.internal.Factory;

/**
 * Stateless factory, so a single shared instance is returned.
 */
public final class GenerateViewStateHandler_Factory implements Factory<GenerateViewStateHandler> {
    private static final GenerateViewStateHandler_Factory INSTANCE = new GenerateViewStateHandler_Factory();

    public static GenerateViewStateHandler_Factory create() {
        return INSTANCE;
    }

    /**
     * Every call still returns a new handler.
     */
    @Override
    public GenerateViewStateHandler get() {
        return new GenerateViewStateHandler();
    }
}
