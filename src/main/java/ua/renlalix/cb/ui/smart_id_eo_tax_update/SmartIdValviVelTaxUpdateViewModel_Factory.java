/*
 * Creates SmartIdValviVelTaxUpdateViewModel instances for Dagger from thirteen providers, one per
 * constructor argument. The constructor and create only store the providers. get resolves them in
 * constructor order and hands the values to newInstance, which calls the view model constructor.
 * Every get call builds a new view model with freshly requested dependencies, so whether those are
 * shared depends only on how each provider is bound.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import reporting.ValviVelClient;

import signing.SmartIdSigningApi;

import dagger.internal.Factory;

public final class SmartIdValviVelTaxUpdateViewModel_Factory implements Factory<SmartIdValviVelTaxUpdateViewModel> {
    private final Provider<ProfileAccountRouter> routerProvider;

    /**
     * Holds a Provider of ResourceProvider despite its name; get calls it once per view model.
     */
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<PaymentService> serviceProvider;

    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

    private final Provider<FeaRepository> feaServiceProvider;

    private final Provider<UserSession> userProfileProvider;

    private final Provider<SmartIdResources> smartIdResourcesProvider;

    /**
     * Passed on as a Provider rather than resolved, unlike the others, so get never obtains a
     * SmartIdSigningApi itself; the view model receives the provider.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;

    private final Provider<CompanyEntity> companyEntityProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Supplies the ValviVelClient that the view model uses for both polling loops.
     */
    private final Provider<ValviVelClient> clientProvider;
    private final Provider<SessionClient> analyticsProvider;
    /**
     * Supplies the OperationId whose id the view model polls with ValviVelClient.
     */
    private final Provider<OperationId> dataProvider;

    /**
     * Stores the providers without calling any of them, so no dependency is created until get
     * runs.
     */
    public SmartIdValviVelTaxUpdateViewModel_Factory(
            Provider<ProfileAccountRouter> routerProvider,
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
            Provider<SessionClient> analyticsProvider,
            Provider<OperationId> dataProvider
    ) {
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
        this.dataProvider = dataProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no checks or caching.
     */
    public static SmartIdValviVelTaxUpdateViewModel_Factory create(
            Provider<ProfileAccountRouter> routerProvider,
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
            Provider<SessionClient> analyticsProvider,
            Provider<OperationId> dataProvider
    ) {
        return new SmartIdValviVelTaxUpdateViewModel_Factory(
                routerProvider,
                resourceProvider,
                serviceProvider,
                templatesServiceProvider,
                feaServiceProvider,
                userProfileProvider,
                smartIdResourcesProvider,
                smartIdServiceProvider,
                companyEntityProvider,
                deviceInfoProvider,
                clientProvider,
                analyticsProvider,
                dataProvider
        );
    }

    /**
     * Builds a view model from already resolved values plus the signing API Provider. data is
     * typed Object and is cast to OperationId when passed on, so any other non-null type fails
     * with ClassCastException before the constructor runs, while null passes the cast.
     */
    public static SmartIdValviVelTaxUpdateViewModel newInstance(
            ProfileAccountRouter router,
            ResourceProvider resourceProvider,
            PaymentService service,
            PaymentTemplatesRepository templatesService,
            FeaRepository feaService,
            UserSession userProfile,
            SmartIdResources smartIdResources,
            Provider<SmartIdSigningApi> smartIdService,
            CompanyEntity companyEntity,
            DeviceInfo deviceInfo,
            ValviVelClient client,
            SessionClient analytics,
            Object data
    ) {
        return new SmartIdValviVelTaxUpdateViewModel(
                router,
                resourceProvider,
                service,
                templatesService,
                feaService,
                userProfile,
                smartIdResources,
                smartIdService,
                companyEntity,
                deviceInfo,
                client,
                analytics,
                (OperationId) data
        );
    }

    @Override
    public SmartIdValviVelTaxUpdateViewModel get() {
        // Providers are asked in the constructor's parameter order, each call yields a new view
        // model, and smartIdServiceProvider is handed over without being called.
        return newInstance(
                routerProvider.get(),
                resourceProvider.get(),
                serviceProvider.get(),
                templatesServiceProvider.get(),
                feaServiceProvider.get(),
                userProfileProvider.get(),
                smartIdResourcesProvider.get(),
                smartIdServiceProvider,
                companyEntityProvider.get(),
                deviceInfoProvider.get(),
                clientProvider.get(),
                analyticsProvider.get(),
                dataProvider.get()
        );
    }
}
