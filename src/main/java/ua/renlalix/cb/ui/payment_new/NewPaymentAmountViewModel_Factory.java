/*
 * Dagger factory that builds NewPaymentAmountViewModel from providers of the app context holder,
 * the shared payment form state and the edit checker. get() resolves all three providers on every
 * call and returns a new view model. Its payment fields therefore come from whatever form state
 * the provider returns at that moment. newInstance builds the same view model from objects that
 * are already resolved.
 */
package ua.renlalix.cb.ui.payment_new;

import app.context.AppContextProvider;
import app.settings3.PaymentEditChecker;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewPaymentAmountViewModel_Factory implements Factory<NewPaymentAmountViewModel> {
    private final Provider<AppContextProvider> appProvider;
    private final Provider<PaymentFormState> dataProvider;
    private final Provider<PaymentEditChecker> newPaymentEditInteractorProvider;

    public NewPaymentAmountViewModel_Factory(Provider<AppContextProvider> appProvider, Provider<PaymentFormState> dataProvider, Provider<PaymentEditChecker> newPaymentEditInteractorProvider) {
        this.appProvider = appProvider;
        this.dataProvider = dataProvider;
        this.newPaymentEditInteractorProvider = newPaymentEditInteractorProvider;
    }

    @Override
    public NewPaymentAmountViewModel get() {
        return new NewPaymentAmountViewModel(appProvider.get(), dataProvider.get(), newPaymentEditInteractorProvider.get());
    }

    public static NewPaymentAmountViewModel_Factory create(Provider<AppContextProvider> appProvider, Provider<PaymentFormState> dataProvider, Provider<PaymentEditChecker> newPaymentEditInteractorProvider) {
        return new NewPaymentAmountViewModel_Factory(appProvider, dataProvider, newPaymentEditInteractorProvider);
    }

    public static NewPaymentAmountViewModel newInstance(AppContextProvider appProvider, PaymentFormState data, PaymentEditChecker newPaymentEditInteractor) {
        return new NewPaymentAmountViewModel(appProvider, data, newPaymentEditInteractor);
    }
}
