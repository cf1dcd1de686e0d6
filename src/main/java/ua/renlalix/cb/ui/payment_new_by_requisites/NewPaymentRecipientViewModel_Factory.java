/*
 * Dagger factory for the recipient view model: it keeps providers for the API service, card
 * account source, session data and form state, and on each get resolves all four and passes them
 * to newInstance, which calls the constructor in that order.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import app.account.Privat24Api;
import app.account2.CardAccountSource;
import app.config.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewPaymentRecipientViewModel_Factory implements Factory<NewPaymentRecipientViewModel> {
  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<CardAccountSource> accountsInteractorProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<PaymentFormState> newPaymentDataProvider;

  /**
   * Providers are only stored; none is resolved until get.
   */
  public NewPaymentRecipientViewModel_Factory(Provider<Privat24Api> privat24ServiceProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<SessionData> configProvider, Provider<PaymentFormState> newPaymentDataProvider) {
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.configProvider = configProvider;
    this.newPaymentDataProvider = newPaymentDataProvider;
  }

  public static NewPaymentRecipientViewModel_Factory create(
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<SessionData> configProvider, Provider<PaymentFormState> newPaymentDataProvider) {
    return new NewPaymentRecipientViewModel_Factory(privat24ServiceProvider, accountsInteractorProvider, configProvider, newPaymentDataProvider);
  }

  /**
   * Builds the view model from ready values without providers.
   */
  public static NewPaymentRecipientViewModel newInstance(Privat24Api privat24Service,
      CardAccountSource accountsInteractor, SessionData config, PaymentFormState newPaymentData) {
    return new NewPaymentRecipientViewModel(privat24Service, accountsInteractor, config, newPaymentData);
  }

  @Override
  public NewPaymentRecipientViewModel get() {
    // The form state comes from newPaymentDataProvider on every call, and the recipient view model
    // writes into that state's Payment, so its edits only reach another screen's state if the
    // provider returns the same instance.
    return newInstance(privat24ServiceProvider.get(), accountsInteractorProvider.get(), configProvider.get(), newPaymentDataProvider.get());
  }
}
