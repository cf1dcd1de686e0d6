/*
 * Dagger factory that builds a CreditRepayViewModel from seven providers. create and the
 * constructor only store the providers; each get call asks every provider for a value, in
 * constructor-parameter order, and passes the values to newInstance, which calls the view model
 * constructor directly. newInstance can also be called without providers when the dependencies are
 * already at hand.
 */
package ua.renlalix.cb.presentation.ui.credits.repay;

import events.EventBus;

import app.dialog.PaymentCallback;

import app.labels.ButtonHandler;

import app.account2.CardAccountSource;

import app.analytics.SessionClient;

import api.AccountsApi;
import payments.PaymentsClient;

public final class CreditRepayViewModel_Factory implements dagger.internal.Factory<CreditRepayViewModel> {
    /**
     * One provider per view model constructor parameter, in the same order, with names matching
     * the view model's fields.
     */
    private final javax.inject.Provider<EventBus> applicationRouterProvider;

    private final javax.inject.Provider<CardAccountSource> accountsInteractorProvider;

    private final javax.inject.Provider<AccountsApi> accountsClientProvider;

    private final javax.inject.Provider<PaymentsClient> paymentsClientProvider;

    private final javax.inject.Provider<ButtonHandler> creditsResourcesProvider;

    private final javax.inject.Provider<PaymentCallback> creditRepayPaymentEventPipelinesProvider;

    private final javax.inject.Provider<SessionClient> analyticsProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get.
     */
    public CreditRepayViewModel_Factory(
            javax.inject.Provider<EventBus> applicationRouterProvider,
            javax.inject.Provider<CardAccountSource> accountsInteractorProvider,
            javax.inject.Provider<AccountsApi> accountsClientProvider,
            javax.inject.Provider<PaymentsClient> paymentsClientProvider,
            javax.inject.Provider<ButtonHandler> creditsResourcesProvider,
            javax.inject.Provider<PaymentCallback> creditRepayPaymentEventPipelinesProvider,
            javax.inject.Provider<SessionClient> analyticsProvider) {
        this.applicationRouterProvider = applicationRouterProvider;
        this.accountsInteractorProvider = accountsInteractorProvider;
        this.accountsClientProvider = accountsClientProvider;
        this.paymentsClientProvider = paymentsClientProvider;
        this.creditsResourcesProvider = creditsResourcesProvider;
        this.creditRepayPaymentEventPipelinesProvider = creditRepayPaymentEventPipelinesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static CreditRepayViewModel_Factory create(
            javax.inject.Provider<EventBus> applicationRouterProvider,
            javax.inject.Provider<CardAccountSource> accountsInteractorProvider,
            javax.inject.Provider<AccountsApi> accountsClientProvider,
            javax.inject.Provider<PaymentsClient> paymentsClientProvider,
            javax.inject.Provider<ButtonHandler> creditsResourcesProvider,
            javax.inject.Provider<PaymentCallback> creditRepayPaymentEventPipelinesProvider,
            javax.inject.Provider<SessionClient> analyticsProvider) {
        return new CreditRepayViewModel_Factory(
                applicationRouterProvider,
                accountsInteractorProvider,
                accountsClientProvider,
                paymentsClientProvider,
                creditsResourcesProvider,
                creditRepayPaymentEventPipelinesProvider,
                analyticsProvider);
    }

    /**
     * Passes the arguments straight to CreditRepayViewModel's constructor in the same order;
     * nothing is cached, so each call yields a new view model.
     */
    public static CreditRepayViewModel newInstance(
            EventBus applicationRouter,
            CardAccountSource accountsInteractor,
            AccountsApi accountsClient,
            PaymentsClient paymentsClient,
            ButtonHandler creditsResources,
            PaymentCallback creditRepayPaymentEventPipelines,
            SessionClient analytics) {
        return new CreditRepayViewModel(
                applicationRouter,
                accountsInteractor,
                accountsClient,
                paymentsClient,
                creditsResources,
                creditRepayPaymentEventPipelines,
                analytics);
    }

    /**
     * Returns a fresh view model on every call; whether its dependencies are shared depends on
     * what each provider returns.
     */
    @Override
    public CreditRepayViewModel get() {
        return newInstance(
                applicationRouterProvider.get(),
                accountsInteractorProvider.get(),
                accountsClientProvider.get(),
                paymentsClientProvider.get(),
                creditsResourcesProvider.get(),
                creditRepayPaymentEventPipelinesProvider.get(),
                analyticsProvider.get());
    }
}
