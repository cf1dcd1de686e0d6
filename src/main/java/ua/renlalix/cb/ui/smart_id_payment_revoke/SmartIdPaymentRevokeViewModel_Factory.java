package ua.renlalix.cb.ui.smart_id_payment_revoke;

import account.BankApi;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import qa.d_2;

import ua.renlalix.cb.core.entity.CompanyEntity;

import vc.a_2;

/**
 * Creates SmartIdPaymentRevokeViewModel from providers, with a new instance for each get(). The
 * constructor parameters keep the same order as in the base SmartIdViewModel.
 */
public final class SmartIdPaymentRevokeViewModel_Factory implements d_2<SmartIdPaymentRevokeViewModel> {

    private final a_2<ProfileAccountRouter> routerProvider;
    private final a_2<ResourceProvider> resourceProvider;
    private final a_2<BankApi> serviceProvider;
    private final a_2<PaymentTemplatesRepository> templatesServiceProvider;
    private final a_2<FeaRepository> feaServiceProvider;
    private final a_2<UserSession> userProfileProvider;
    private final a_2<SmartIdResources> smartIdResourcesProvider;
    private final a_2<SmartIdSigningApi> smartIdServiceProvider;
    private final a_2<CompanyEntity> companyEntityProvider;
    private final a_2<DeviceInfo> deviceInfoProvider;
    private final a_2<SessionClient> analyticsProvider;

    public SmartIdPaymentRevokeViewModel_Factory(a_2<ProfileAccountRouter> routerProvider, a_2<ResourceProvider> resourceProvider, a_2<BankApi> serviceProvider, a_2<PaymentTemplatesRepository> templatesServiceProvider, a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider, a_2<SmartIdResources> smartIdResourcesProvider, a_2<SmartIdSigningApi> smartIdServiceProvider, a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider, a_2<SessionClient> analyticsProvider) {
        this.routerProvider = routerProvider;
        this.resourceProvider = resourceProvider;
        this.serviceProvider = serviceProvider;
        this.templatesServiceProvider = templatesServiceProvider;
        this.feaServiceProvider = feaServiceProvider;
        this.userProfileProvider = userProfileProvider;
        this.smartIdResourcesProvider = smartIdResourcesProvider;
        this.smartIdServiceProvider = smartIdServiceProvider;
        this.companyEntityProvider = companyEntityProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SmartIdPaymentRevokeViewModel_Factory create(a_2<ProfileAccountRouter> routerProvider, a_2<ResourceProvider> resourceProvider, a_2<BankApi> serviceProvider, a_2<PaymentTemplatesRepository> templatesServiceProvider, a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider, a_2<SmartIdResources> smartIdResourcesProvider, a_2<SmartIdSigningApi> smartIdServiceProvider, a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider, a_2<SessionClient> analyticsProvider) {
        return new SmartIdPaymentRevokeViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, analyticsProvider);
    }

    /**
     * Bypasses the providers; the caller supplies resolved values, except for the signing API,
     * which is passed as a provider.
     */
    public static SmartIdPaymentRevokeViewModel newInstance(ProfileAccountRouter router, ResourceProvider resourceProvider, BankApi service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, a_2<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SessionClient analytics) {
        return new SmartIdPaymentRevokeViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
    }

    @Override
    public SmartIdPaymentRevokeViewModel get() {
        // As with the other factories, the Smart ID signing provider is handed over unresolved
        // while every other dependency is obtained through get().
        return new SmartIdPaymentRevokeViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), analyticsProvider.get());
    }
}
