/*
 * Provider for SuccessViewStateHandler that builds a new handler on each get() from the resource
 * provider as resolved at call time; create() only wraps the given provider.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessViewStateHandler_Factory implements Factory<SuccessViewStateHandler> {
    private final Provider<ResourceProvider> resourceProvider;

    public SuccessViewStateHandler_Factory(Provider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static SuccessViewStateHandler_Factory create(Provider<ResourceProvider> resourceProvider) {
        return new SuccessViewStateHandler_Factory(resourceProvider);
    }

    @Override
    public SuccessViewStateHandler get() {
        return new SuccessViewStateHandler(resourceProvider.get());
    }
}
