/*
 * Builds SmartIdValviVelViewModel for Dagger from thirteen providers, one for each constructor
 * argument. The constructor and create only store the providers. get resolves them at call time
 * and hands the values to newInstance, which calls the view model constructor. Every get returns a
 * new view model, and this class caches nothing between calls.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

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

import reporting.ValviVelClient;

public final class SmartIdValviVelViewModel_Factory implements Factory<SmartIdValviVelViewModel> {
    private final Provider<ProfileAccountRouter> routerProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<PaymentService> serviceProvider;

    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

    private final Provider<FeaRepository> feaServiceProvider;

    /**
     * Supplies the UserSession that the view model receives as its userSession parameter.
     */
    private final Provider<UserSession> userProfileProvider;

    private final Provider<SmartIdResources> smartIdResourcesProvider;

    /**
     * Unlike the other twelve, this provider is forwarded unresolved, so the view model receives
     * the Provider itself and decides when to call it.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;

    private final Provider<CompanyEntity> companyEntityProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Supplies the client that the view model polls for the signing status.
     */
    private final Provider<ValviVelClient> clientProvider;

    /**
     * Supplies the OperationId whose identifier the view model sends with each status check.
     */
    private final Provider<OperationId> dataProvider;

    /**
     * The SessionClient resolved in one get goes both to the SmartIdViewModel superclass and to
     * the subclass's own event tracking.
     */
    private final Provider<SessionClient> analyticsProvider;

    public SmartIdValviVelViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
                                                       Provider<ResourceProvider> resourceProvider,
                                                       Provider<PaymentService> serviceProvider,
                                                       Provider<PaymentTemplatesRepository> templatesServiceProvider,
                                                       Provider<FeaRepository> feaServiceProvider,
                                                       Provider<UserSession> userProfileProvider,
                                                       Provider<SmartIdResources> smartIdResourcesProvider,
                                                       Provider<SmartIdSigningApi> smartIdServiceProvider,
                                                       Provider<CompanyEntity> companyEntityProvider,
                                                       Provider<DeviceInfo> deviceInfoProvider,
                                                       Provider<ValviVelClient> clientProvider,
                                                       Provider<OperationId> dataProvider,
                                                       Provider<SessionClient> analyticsProvider) {
        this.routerProvider = routerProvider;
        // This field holds a Provider of ResourceProvider, not a ResourceProvider itself; get
        // calls it and passes the result on.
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
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SmartIdValviVelViewModel_Factory create(Provider<ProfileAccountRouter> router,
                                                                     Provider<ResourceProvider> resourceProvider,
                                                                     Provider<PaymentService> service,
                                                                     Provider<PaymentTemplatesRepository> templatesService,
                                                                     Provider<FeaRepository> feaService,
                                                                     Provider<UserSession> userProfile,
                                                                     Provider<SmartIdResources> smartIdResources,
                                                                     Provider<SmartIdSigningApi> smartIdService,
                                                                     Provider<CompanyEntity> companyEntity,
                                                                     Provider<DeviceInfo> deviceInfo,
                                                                     Provider<ValviVelClient> client,
                                                                     Provider<OperationId> data,
                                                                     Provider<SessionClient> analytics) {
        // create is equivalent to calling the constructor; each argument is stored in the field of
        // matching type.
        return new SmartIdValviVelViewModel_Factory(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, data, analytics);
    }

    /**
     * newInstance can build the view model without a factory when all values are already
     * available. data arrives typed as Object and is cast to OperationId, so any other type throws
     * ClassCastException at this point.
     */
    public static SmartIdValviVelViewModel newInstance(ProfileAccountRouter router,
                                                                  ResourceProvider resourceProvider,
                                                                  PaymentService service, PaymentTemplatesRepository templatesService,
                                                                  FeaRepository feaService, UserSession userProfile,
                                                                  SmartIdResources smartIdResources,
                                                                  Provider<SmartIdSigningApi> smartIdService,
                                                                  CompanyEntity companyEntity, DeviceInfo deviceInfo,
                                                                  ValviVelClient client, Object data,
                                                                  SessionClient analytics) {
        return new SmartIdValviVelViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, (OperationId) data, analytics);
    }

    @Override
    public SmartIdValviVelViewModel get() {
        // The providers are queried in argument order during this single call, while
        // smartIdServiceProvider is passed along without being resolved.
        return newInstance(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), dataProvider.get(), analyticsProvider.get());
    }
}
