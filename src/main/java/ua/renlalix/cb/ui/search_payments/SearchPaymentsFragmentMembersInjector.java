package ua.renlalix.cb.ui.search_payments;

import dagger.MembersInjector;

import app.analytics.SessionClient;
import app.color.StatusColorMapper;
import app.config.SessionData;
import app.resources.ResourceProvider;
import app.settings3.PaymentActions;
import app.settings3.PaymentStatusText;

import payment.list.PaymentsAdapter;
import javax.inject.Provider;

/**
 * Field injector for SearchPaymentsFragment. Each method assigns one dependency straight into a
 * package-private field, so those fields must stay non-private.
 */
public final class SearchPaymentsFragmentMembersInjector implements MembersInjector<SearchPaymentsFragment> {
  private final Provider<PaymentActions> presenterFieldProvider;
  private final Provider<PaymentsAdapter> adapterProvider;
  private final Provider<SessionClient> interactorProvider;
  private final Provider<SessionData> repositoryProvider;
  private final Provider<ResourceProvider> payerSourceProvider;
  private final Provider<StatusColorMapper> paymentSourceProvider;
  private final Provider<PaymentStatusText> delegateProvider;

  public SearchPaymentsFragmentMembersInjector(Provider<PaymentActions> presenterFieldProvider, Provider<PaymentsAdapter> adapterProvider, Provider<SessionClient> interactorProvider, Provider<SessionData> repositoryProvider, Provider<ResourceProvider> payerSourceProvider, Provider<StatusColorMapper> paymentSourceProvider, Provider<PaymentStatusText> delegateProvider) {
    this.presenterFieldProvider = presenterFieldProvider;
    this.adapterProvider = adapterProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.payerSourceProvider = payerSourceProvider;
    this.paymentSourceProvider = paymentSourceProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public void injectMembers(SearchPaymentsFragment instance) {
    injectPresenterField(instance, presenterFieldProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPayerSource(instance, payerSourceProvider.get());
    injectPaymentSource(instance, paymentSourceProvider.get());
    injectDelegate(instance, delegateProvider.get());
  }


  public static void injectPresenterField(
          SearchPaymentsFragment instance, PaymentActions paymentActions2) {
    // The method is named for a presenter, but it fills paymentActions.
    instance.paymentActions = paymentActions2;
  }

  public static void injectAdapter(
          SearchPaymentsFragment instance, PaymentsAdapter adapter) {
    instance.adapter3 = adapter;
  }

  public static void injectInteractor(
          SearchPaymentsFragment instance, SessionClient interactor) {
    instance.sessionClient = interactor;
  }

  public static void injectRepository(
          SearchPaymentsFragment instance, SessionData repository) {
    instance.sessionData = repository;
  }

  public static void injectPayerSource(
      SearchPaymentsFragment instance, ResourceProvider payerSource) {
    instance.resourceProvider = payerSource;
  }

  public static void injectPaymentSource(
      SearchPaymentsFragment instance, StatusColorMapper paymentSource) {
    instance.statusColorMapper = paymentSource;
  }

  public static void injectDelegate(
      SearchPaymentsFragment instance, PaymentStatusText delegate) {
    instance.statusText = delegate;
  }
}
