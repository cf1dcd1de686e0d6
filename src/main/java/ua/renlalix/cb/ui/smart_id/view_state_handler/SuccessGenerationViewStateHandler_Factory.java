/*
 * Dagger factory for SuccessGenerationViewStateHandler: create() always returns the one static
 * factory, and its get() builds a handler with the no-argument constructor, so the factory is
 * shared but no handler instance ever is.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import dagger.internal.Factory;

/**
 * Stateless factory, so a single shared instance is returned.
 */
public final class SuccessGenerationViewStateHandler_Factory implements Factory<SuccessGenerationViewStateHandler> {
    private static final SuccessGenerationViewStateHandler_Factory INSTANCE = new SuccessGenerationViewStateHandler_Factory();

    public static SuccessGenerationViewStateHandler_Factory create() {
        return INSTANCE;
    }

    /**
     * Every call still returns a new handler.
     */
    @Override
    public SuccessGenerationViewStateHandler get() {
        return new SuccessGenerationViewStateHandler();
    }
}
