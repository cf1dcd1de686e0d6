/*
 * Builds NewPaymentByRequisitesDetailsViewModel instances for dependency injection from a
 * PaymentFormState provider and a PaymentEditChecker provider.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.settings3.PaymentEditChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPaymentByRequisitesDetailsViewModel_Factory implements Factory<NewPaymentByRequisitesDetailsViewModel> {
  private final Provider<PaymentFormState> newPaymentDataProvider;

  private final Provider<PaymentEditChecker> newPaymentEditInteractorProvider;

  public NewPaymentByRequisitesDetailsViewModel_Factory(
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<PaymentEditChecker> newPaymentEditInteractorProvider) {
    this.newPaymentDataProvider = newPaymentDataProvider;
    this.newPaymentEditInteractorProvider = newPaymentEditInteractorProvider;
  }

  @Override
  public NewPaymentByRequisitesDetailsViewModel get() {
    // Both providers are asked on every call and a new view model is constructed each time, seeded
    // from whatever payment the form state holds at that moment.
    return newInstance(newPaymentDataProvider.get(), newPaymentEditInteractorProvider.get());
  }

  public static NewPaymentByRequisitesDetailsViewModel_Factory create(
      Provider<PaymentFormState> newPaymentDataProvider,
      Provider<PaymentEditChecker> newPaymentEditInteractorProvider) {
    // Only stores the providers; they are first used when get runs.
    return new NewPaymentByRequisitesDetailsViewModel_Factory(newPaymentDataProvider, newPaymentEditInteractorProvider);
  }

  public static NewPaymentByRequisitesDetailsViewModel newInstance(PaymentFormState newPaymentData,
      PaymentEditChecker newPaymentEditInteractor) {
    // Builds the view model from ready values without providers; get delegates here.
    return new NewPaymentByRequisitesDetailsViewModel(newPaymentData, newPaymentEditInteractor);
  }
}
