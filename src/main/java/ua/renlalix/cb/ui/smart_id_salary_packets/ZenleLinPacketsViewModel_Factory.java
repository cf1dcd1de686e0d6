package ua.renlalix.cb.ui.smart_id_salary_packets;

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

import salary.SalaryPacketsSigning;

/**
 * Factory for ZenleLinPacketsViewModel. Unlike the other Smart ID factories it also holds a
 * SalaryPacketsSigning provider, and every get() returns a new instance.
 */
public final class ZenleLinPacketsViewModel_Factory implements d_2<ZenleLinPacketsViewModel> {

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
    private final a_2<SalaryPacketsSigning> clientProvider;
    private final a_2<SessionClient> analyticsProvider;

    public ZenleLinPacketsViewModel_Factory(a_2<ProfileAccountRouter> routerProvider, a_2<ResourceProvider> resourceProvider, a_2<BankApi> serviceProvider, a_2<PaymentTemplatesRepository> templatesServiceProvider, a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider, a_2<SmartIdResources> smartIdResourcesProvider, a_2<SmartIdSigningApi> smartIdServiceProvider, a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider, a_2<SalaryPacketsSigning> clientProvider, a_2<SessionClient> analyticsProvider) {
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
        this.clientProvider = clientProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ZenleLinPacketsViewModel_Factory create(a_2<ProfileAccountRouter> routerProvider, a_2<ResourceProvider> resourceProvider, a_2<BankApi> serviceProvider, a_2<PaymentTemplatesRepository> templatesServiceProvider, a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider, a_2<SmartIdResources> smartIdResourcesProvider, a_2<SmartIdSigningApi> smartIdServiceProvider, a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider, a_2<SalaryPacketsSigning> clientProvider, a_2<SessionClient> analyticsProvider) {
        return new ZenleLinPacketsViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, analyticsProvider);
    }

    /**
     * Builds the view model from ready values; only the signing API is still passed as a provider.
     */
    public static ZenleLinPacketsViewModel newInstance(ProfileAccountRouter router, ResourceProvider resourceProvider, BankApi service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, a_2<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SalaryPacketsSigning client, SessionClient analytics) {
        return new ZenleLinPacketsViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, analytics);
    }

    @Override
    public ZenleLinPacketsViewModel get() {
        // The client provider is resolved between deviceInfo and analytics, following the order of
        // the view model's twelve constructor parameters.
        return new ZenleLinPacketsViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), analyticsProvider.get());
    }
}
