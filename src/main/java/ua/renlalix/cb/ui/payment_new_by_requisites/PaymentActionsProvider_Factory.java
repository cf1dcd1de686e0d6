/*
 * Dagger factory that creates a PaymentActionsProvider on each get() call, pulling the resource
 * provider, form state and session data from their providers at that moment rather than when the
 * factory is built.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.config.SessionData;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class PaymentActionsProvider_Factory implements Factory<PaymentActionsProvider> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PaymentFormState> formState;
    private final Provider<SessionData> sessionData;

    public PaymentActionsProvider_Factory(Provider<ResourceProvider> resourceProvider, Provider<PaymentFormState> formState, Provider<SessionData> sessionData) {
        this.resourceProvider = resourceProvider;
        this.formState = formState;
        this.sessionData = sessionData;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static PaymentActionsProvider_Factory create(Provider<ResourceProvider> resourceProvider,
                                                        Provider<PaymentFormState> formState,
                                                        Provider<SessionData> sessionData) {

        return new PaymentActionsProvider_Factory(resourceProvider, formState, sessionData);
    }

    @Override
    public PaymentActionsProvider get() {
        // Each call returns a new instance; the form state it receives decides which company the
        // provider captures.
        return new PaymentActionsProvider(resourceProvider.get(), formState.get(), sessionData.get());
    }
}
