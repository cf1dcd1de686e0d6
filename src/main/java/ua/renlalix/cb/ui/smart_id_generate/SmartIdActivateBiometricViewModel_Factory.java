/*
 * Builds SmartIdActivateBiometricViewModel for dagger and holds one Provider per constructor
 * dependency. Each get() pulls a value from each provider and passes it to the constructor. The
 * static create method wraps a set of providers, while newInstance takes values the caller has
 * already resolved. The signing API is the one dependency handed over as a Provider rather than a
 * resolved value, so the view model decides when to obtain it.
 */
package ua.renlalix.cb.ui.smart_id_generate;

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

public final class SmartIdActivateBiometricViewModel_Factory implements Factory<SmartIdActivateBiometricViewModel>{

    /**
     * The eleven provider fields mirror the view model constructor's parameter order, and get()
     * relies on that order when it passes the resolved values positionally.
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
    private final Provider<SessionClient> analyticsProvider;

    /**
     * Only stores the providers and calls none of them, so dependencies are resolved on each get()
     * call, not when the factory is built.
     */
    public SmartIdActivateBiometricViewModel_Factory(Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider, Provider<PaymentTemplatesRepository> templatesServiceProvider, Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<SmartIdSigningApi> smartIdServiceProvider, Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<SessionClient> analyticsProvider) {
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
     * Static equivalent of the constructor, taking the providers in the same order as the instance
     * fields.
     */
    public static SmartIdActivateBiometricViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider, Provider<PaymentTemplatesRepository> templatesServiceProvider, Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<SmartIdSigningApi> smartIdServiceProvider, Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<SessionClient> analyticsProvider) {
        return new SmartIdActivateBiometricViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, analyticsProvider);
    }

    /**
     * Skips the factory's providers entirely: the caller passes resolved instances plus the
     * signing-API Provider, and a new view model is returned on each call.
     */
    public static SmartIdActivateBiometricViewModel newInstance(ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, Provider<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SessionClient analytics) {
        return new SmartIdActivateBiometricViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
    }

    /**
     * Returns a new view model on every call because no instance is cached. Each provider's get()
     * runs once per call, except smartIdServiceProvider, which is passed through unresolved so the
     * view model fetches the signing API later.
     */
    @Override
    public SmartIdActivateBiometricViewModel get() {
        return new SmartIdActivateBiometricViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), analyticsProvider.get());
    }
}
