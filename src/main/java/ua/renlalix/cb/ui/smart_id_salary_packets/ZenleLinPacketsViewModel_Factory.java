/*
 * Creates ZenleLinPacketsViewModel for dagger from twelve providers stored in fields. create
 * builds the factory, get() resolves the providers and calls the view model constructor, and
 * newInstance does the same from values the caller has already resolved. As in the other Smart ID
 * view models, the signing API is handed over as a Provider, not as a resolved instance.
 */
package ua.renlalix.cb.ui.smart_id_salary_packets;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import salary.SalaryPacketsSigning;

/**
 * Factory for ZenleLinPacketsViewModel. Unlike the other Smart ID factories it also holds a
 * SalaryPacketsSigning provider, and every get() returns a new instance.
 */
public final class ZenleLinPacketsViewModel_Factory implements Factory<ZenleLinPacketsViewModel> {

    /**
     * Fields keep the constructor's parameter order, with clientProvider placed between
     * deviceInfoProvider and analyticsProvider. get() relies on that order when passing values
     * positionally.
     */
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PaymentService> serviceProvider;
    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;
    private final Provider<FeaRepository> feaServiceProvider;
    private final Provider<UserSession> userProfileProvider;
    private final Provider<SmartIdResources> smartIdResourcesProvider;
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;
    private final Provider<CompanyEntity> companyEntityProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    /**
     * Yields the SalaryPacketsSigning client that the view model uses to send the gathered
     * signatures in one request.
     */
    private final Provider<SalaryPacketsSigning> clientProvider;
    private final Provider<SessionClient> analyticsProvider;

    /**
     * Only stores the providers. None is called until get(), so a failing provider shows up when a
     * view model is created, not when the factory is built.
     */
    public ZenleLinPacketsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider, Provider<PaymentTemplatesRepository> templatesServiceProvider, Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<SmartIdSigningApi> smartIdServiceProvider, Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<SalaryPacketsSigning> clientProvider, Provider<SessionClient> analyticsProvider) {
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

    /**
     * Static equivalent of the constructor, taking the same twelve providers in the same order.
     */
    public static ZenleLinPacketsViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider, Provider<PaymentTemplatesRepository> templatesServiceProvider, Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<SmartIdSigningApi> smartIdServiceProvider, Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<SalaryPacketsSigning> clientProvider, Provider<SessionClient> analyticsProvider) {
        return new ZenleLinPacketsViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, analyticsProvider);
    }

    /**
     * Bypasses the factory's providers: the caller supplies each resolved dependency, including
     * the signing client, and only the signing API stays a Provider.
     */
    public static ZenleLinPacketsViewModel newInstance(ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, Provider<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SalaryPacketsSigning client, SessionClient analytics) {
        return new ZenleLinPacketsViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, analytics);
    }

    /**
     * Resolves eleven of the twelve providers once per call and passes smartIdServiceProvider
     * through unresolved. Because nothing is cached, two calls produce two separate view models.
     */
    @Override
    public ZenleLinPacketsViewModel get() {
        return new ZenleLinPacketsViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), analyticsProvider.get());
    }
}
