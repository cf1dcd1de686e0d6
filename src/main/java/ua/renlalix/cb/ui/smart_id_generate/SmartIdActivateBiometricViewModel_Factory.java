package ua.renlalix.cb.ui.smart_id_generate;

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
 * Builds SmartIdActivateBiometricViewModel from eleven providers. Each get() call creates a new
 * view model and asks every provider again, so any sharing of instances depends on how those
 * providers are scoped.
 */
public final class SmartIdActivateBiometricViewModel_Factory implements d_2<SmartIdActivateBiometricViewModel>{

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

    public SmartIdActivateBiometricViewModel_Factory(a_2<ProfileAccountRouter> routerProvider, a_2<ResourceProvider> resourceProvider, a_2<BankApi> serviceProvider, a_2<PaymentTemplatesRepository> templatesServiceProvider, a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider, a_2<SmartIdResources> smartIdResourcesProvider, a_2<SmartIdSigningApi> smartIdServiceProvider, a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider, a_2<SessionClient> analyticsProvider) {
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

    /**
     * Static entry point equivalent to the constructor; the argument order must match the field
     * list and the view model constructor exactly.
     */
    public static SmartIdActivateBiometricViewModel_Factory create(a_2<ProfileAccountRouter> routerProvider, a_2<ResourceProvider> resourceProvider, a_2<BankApi> serviceProvider, a_2<PaymentTemplatesRepository> templatesServiceProvider, a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider, a_2<SmartIdResources> smartIdResourcesProvider, a_2<SmartIdSigningApi> smartIdServiceProvider, a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider, a_2<SessionClient> analyticsProvider) {
        return new SmartIdActivateBiometricViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, analyticsProvider);
    }

    /**
     * Builds a view model from ready values without going through providers. Only the signing API
     * stays wrapped, so it can still be resolved later.
     */
    public static SmartIdActivateBiometricViewModel newInstance(ProfileAccountRouter router, ResourceProvider resourceProvider, BankApi service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, a_2<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SessionClient analytics) {
        return new SmartIdActivateBiometricViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
    }

    @Override
    public SmartIdActivateBiometricViewModel get() {
        // The signing API is passed as its provider, not resolved with get(), matching the view
        // model constructor that takes a_2<SmartIdSigningApi>; every other dependency is resolved
        // here.
        return new SmartIdActivateBiometricViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), analyticsProvider.get());
    }
}
