package ua.renlalix.cb.ui.smart_id_eo_sign;

import account.AccountService;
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

import reporting.ValviVelClient;

/**
 * Factory that builds the view model from thirteen providers, one per constructor argument, in the
 * same order.
 */
public final class SmartIdValviVelViewModel_Factory implements d_2<SmartIdValviVelViewModel> {
    private final a_2<ProfileAccountRouter> routerProvider;

    private final a_2<ResourceProvider> resourceProvider;

    private final a_2<AccountService> serviceProvider;

    private final a_2<PaymentTemplatesRepository> templatesServiceProvider;

    private final a_2<FeaRepository> feaServiceProvider;

    private final a_2<UserSession> userProfileProvider;

    private final a_2<SmartIdResources> smartIdResourcesProvider;

    private final a_2<SmartIdSigningApi> smartIdServiceProvider;

    private final a_2<CompanyEntity> companyEntityProvider;

    private final a_2<DeviceInfo> deviceInfoProvider;

    private final a_2<ValviVelClient> clientProvider;

    private final a_2<OperationId> dataProvider;

    private final a_2<SessionClient> analyticsProvider;

    /**
     * Stores the providers only; nothing is resolved until get is called, so a new view model is
     * built each time.
     */
    public SmartIdValviVelViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
                                                       a_2<ResourceProvider> resourceProvider,
                                                       a_2<AccountService> serviceProvider,
                                                       a_2<PaymentTemplatesRepository> templatesServiceProvider,
                                                       a_2<FeaRepository> feaServiceProvider,
                                                       a_2<UserSession> userProfileProvider,
                                                       a_2<SmartIdResources> smartIdResourcesProvider,
                                                       a_2<SmartIdSigningApi> smartIdServiceProvider,
                                                       a_2<CompanyEntity> companyEntityProvider,
                                                       a_2<DeviceInfo> deviceInfoProvider,
                                                       a_2<ValviVelClient> clientProvider,
                                                       a_2<OperationId> dataProvider,
                                                       a_2<SessionClient> analyticsProvider) {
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
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static shortcut for the constructor; the parameter order must match the constructor's.
     */
    public static SmartIdValviVelViewModel_Factory create(a_2<ProfileAccountRouter> router,
                                                                     a_2<ResourceProvider> resourceProvider,
                                                                     a_2<AccountService> service,
                                                                     a_2<PaymentTemplatesRepository> templatesService,
                                                                     a_2<FeaRepository> feaService,
                                                                     a_2<UserSession> userProfile,
                                                                     a_2<SmartIdResources> smartIdResources,
                                                                     a_2<SmartIdSigningApi> smartIdService,
                                                                     a_2<CompanyEntity> companyEntity,
                                                                     a_2<DeviceInfo> deviceInfo,
                                                                     a_2<ValviVelClient> client,
                                                                     a_2<OperationId> data,
                                                                     a_2<SessionClient> analytics) {
        return new SmartIdValviVelViewModel_Factory(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, data, analytics);
    }

    /**
     * Builds the view model straight from resolved dependencies without using any stored provider,
     * so it can be called without a factory instance.
     */
    public static SmartIdValviVelViewModel newInstance(ProfileAccountRouter router,
                                                                  ResourceProvider resourceProvider,
                                                                  AccountService service, PaymentTemplatesRepository templatesService,
                                                                  FeaRepository feaService, UserSession userProfile,
                                                                  SmartIdResources smartIdResources,
                                                                  a_2<SmartIdSigningApi> smartIdService,
                                                                  CompanyEntity companyEntity, DeviceInfo deviceInfo,
                                                                  ValviVelClient client, Object data,
                                                                  SessionClient analytics) {
        // The id arrives as Object and is cast here, so anything other than an OperationId fails
        // with ClassCastException at creation time.
        return new SmartIdValviVelViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, (OperationId) data, analytics);
    }

    @Override
    public SmartIdValviVelViewModel get() {
        // The signing service provider itself is passed on, not its value, because the constructor
        // takes the provider; every other dependency is resolved on each call.
        return newInstance(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), dataProvider.get(), analyticsProvider.get());
    }
}
