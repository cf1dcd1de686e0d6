package ua.renlalix.cb.presentation.ui.credits.repay;

import events.EventBus;

import app.dialog.PaymentCallback;

import app.labels.ButtonHandler;

import app.account2.CardAccountSource;

import app.analytics.SessionClient;

import api.AccountsApi;
import api.PaymentsApi;

/**
 * Builds a CreditRepayViewModel, taking a fresh value from each provider on every get call.
 */
public final class CreditRepayViewModel_Factory implements qa.d_2<CreditRepayViewModel> {
    private final vc.a_2<EventBus> applicationRouterProvider;

    private final vc.a_2<CardAccountSource> accountsInteractorProvider;

    private final vc.a_2<AccountsApi> accountsClientProvider;

    private final vc.a_2<PaymentsApi> paymentsClientProvider;

    private final vc.a_2<ButtonHandler> creditsResourcesProvider;

    private final vc.a_2<PaymentCallback> creditRepayPaymentEventPipelinesProvider;

    private final vc.a_2<SessionClient> analyticsProvider;

    public CreditRepayViewModel_Factory(
            vc.a_2<EventBus> applicationRouterProvider,
            vc.a_2<CardAccountSource> accountsInteractorProvider,
            vc.a_2<AccountsApi> accountsClientProvider,
            vc.a_2<PaymentsApi> paymentsClientProvider,
            vc.a_2<ButtonHandler> creditsResourcesProvider,
            vc.a_2<PaymentCallback> creditRepayPaymentEventPipelinesProvider,
            vc.a_2<SessionClient> analyticsProvider) {
        this.applicationRouterProvider = applicationRouterProvider;
        this.accountsInteractorProvider = accountsInteractorProvider;
        this.accountsClientProvider = accountsClientProvider;
        this.paymentsClientProvider = paymentsClientProvider;
        this.creditsResourcesProvider = creditsResourcesProvider;
        this.creditRepayPaymentEventPipelinesProvider = creditRepayPaymentEventPipelinesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CreditRepayViewModel_Factory create(
            vc.a_2<EventBus> applicationRouterProvider,
            vc.a_2<CardAccountSource> accountsInteractorProvider,
            vc.a_2<AccountsApi> accountsClientProvider,
            vc.a_2<PaymentsApi> paymentsClientProvider,
            vc.a_2<ButtonHandler> creditsResourcesProvider,
            vc.a_2<PaymentCallback> creditRepayPaymentEventPipelinesProvider,
            vc.a_2<SessionClient> analyticsProvider) {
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
     * Constructs the view model directly from ready instances, in the constructor's parameter
     * order.
     */
    public static CreditRepayViewModel newInstance(
            EventBus applicationRouter,
            CardAccountSource accountsInteractor,
            AccountsApi accountsClient,
            PaymentsApi paymentsClient,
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

    @Override
    public CreditRepayViewModel get() {
        // Each get creates a new view model; reuse depends on the caller's scope.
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
