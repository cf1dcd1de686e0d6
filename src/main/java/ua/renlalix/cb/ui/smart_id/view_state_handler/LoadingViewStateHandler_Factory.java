/*
 * Holds one shared instance that creates a new dependency-free LoadingViewStateHandler on each get
 * call, so every injection site receives its own handler.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import dagger.internal.Factory;

public final class LoadingViewStateHandler_Factory implements Factory<LoadingViewStateHandler> {

    private static final LoadingViewStateHandler_Factory INSTANCE = new LoadingViewStateHandler_Factory();

    public static LoadingViewStateHandler_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public LoadingViewStateHandler get() {
        return new LoadingViewStateHandler();
    }

}
