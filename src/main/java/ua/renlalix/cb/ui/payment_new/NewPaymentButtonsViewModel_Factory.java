/*
 * Dagger factory that builds NewPaymentButtonsViewModel from a resource provider and the payment
 * form state. get() resolves both providers on every call and returns a new instance, whose
 * constructor already posts the first left action. create and newInstance are the static entry
 * points, one taking providers and one taking resolved objects.
 */
package ua.renlalix.cb.ui.payment_new;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewPaymentButtonsViewModel_Factory implements Factory<NewPaymentButtonsViewModel> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PaymentFormState> newPaymentDataProvider;

    public NewPaymentButtonsViewModel_Factory(Provider<ResourceProvider> resourceProvider, Provider<PaymentFormState> newPaymentDataProvider) {
        this.resourceProvider = resourceProvider;
        this.newPaymentDataProvider = newPaymentDataProvider;
    }

    @Override
    public NewPaymentButtonsViewModel get() {
        return new NewPaymentButtonsViewModel(resourceProvider.get(), newPaymentDataProvider.get());
    }

    public static NewPaymentButtonsViewModel_Factory create(Provider<ResourceProvider> resourceProvider, Provider<PaymentFormState> newPaymentDataProvider) {
        return new NewPaymentButtonsViewModel_Factory(resourceProvider, newPaymentDataProvider);
    }

    public static NewPaymentButtonsViewModel newInstance(ResourceProvider resProvider, PaymentFormState newPaymentData) {
        return new NewPaymentButtonsViewModel(resProvider, newPaymentData);
    }
}
