/*
 * Builds SmartIdViewModel instances from eleven dependency providers. The constructor and create()
 * only store the providers; nothing is resolved until get() runs. get() reads ten of the providers
 * and hands the SmartIdSigningApi provider itself to the view model. newInstance() does the same
 * construction from values that are already resolved, except for the signing API, which it also
 * takes as a Provider. In both paths the argument order follows the SmartIdViewModel constructor.
 */
package ua.renlalix.cb.ui.smart_id;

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

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;

public final class SmartIdViewModel_Factory implements Factory<SmartIdViewModel> {
    /**
     * There is one provider per view model constructor parameter, declared in constructor order.
     */
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PaymentService> serviceProvider;
    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;
    private final Provider<FeaRepository> feaServiceProvider;
    private final Provider<UserSession> userProfileProvider;
    private final Provider<SmartIdResources> smartIdResourcesProvider;
    /**
     * This provider is kept as a Provider and passed on without being resolved, so the view model
     * chooses when, and how often, to obtain the signing API.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;
    private final Provider<CompanyEntity> companyEntityProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<SessionClient> analyticsProvider;

    public SmartIdViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
                                    Provider<ResourceProvider> resourceProvider,
                                    Provider<PaymentService> serviceProvider,
                                    Provider<PaymentTemplatesRepository> templatesServiceProvider,
                                    Provider<FeaRepository> feaServiceProvider,
                                    Provider<UserSession> userProfileProvider,
                                    Provider<SmartIdResources> smartIdResourcesProvider,
                                    Provider<SmartIdSigningApi> smartIdServiceProvider,
                                    Provider<CompanyEntity> companyEntityProvider,
                                    Provider<DeviceInfo> deviceInfoProvider,
                                    Provider<SessionClient> analyticsProvider) {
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
     * Static entry point that does the same as the constructor; it neither validates nor resolves
     * any provider.
     */
    public static SmartIdViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider,
                                                  Provider<ResourceProvider> resourceProvider,
                                                  Provider<PaymentService> serviceProvider,
                                                  Provider<PaymentTemplatesRepository> templatesServiceProvider,
                                                  Provider<FeaRepository> feaServiceProvider,
                                                  Provider<UserSession> userProfileProvider,
                                                  Provider<SmartIdResources> smartIdResourcesProvider,
                                                  Provider<SmartIdSigningApi> smartIdServiceProvider,
                                                  Provider<CompanyEntity> companyEntityProvider,
                                                  Provider<DeviceInfo> deviceInfoProvider,
                                                  Provider<SessionClient> analyticsProvider) {
        return new SmartIdViewModel_Factory(routerProvider, resourceProvider, serviceProvider,
                templatesServiceProvider, feaServiceProvider, userProfileProvider,
                smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider,
                deviceInfoProvider, analyticsProvider);
    }

    /**
     * Builds a view model from dependencies that are already resolved. Only smartIdService stays a
     * Provider, which matches what get() passes.
     */
    public static SmartIdViewModel newInstance(ProfileAccountRouter router, ResourceProvider resource,
                                               PaymentService service,
                                               PaymentTemplatesRepository templatesService,
                                               FeaRepository feaService,
                                               UserSession userProfile,
                                               SmartIdResources smartIdResources,
                                               Provider<SmartIdSigningApi> smartIdService,
                                               CompanyEntity entity,
                                               DeviceInfo deviceInfo,
                                               SessionClient analytics) {
        return new SmartIdViewModel(router, resource, service, templatesService, feaService,
                userProfile, smartIdResources, smartIdService, entity, deviceInfo, analytics);
    }

    /**
     * Each call resolves the ten plain providers again and builds a new view model;
     * smartIdServiceProvider is forwarded unchanged.
     */
    @Override
    public SmartIdViewModel get() {
        return new SmartIdViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(),
                templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(),
                smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(),
                deviceInfoProvider.get(), analyticsProvider.get());
    }
}
