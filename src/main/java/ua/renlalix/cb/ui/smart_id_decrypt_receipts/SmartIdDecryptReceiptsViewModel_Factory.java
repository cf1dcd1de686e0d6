/*
 * Builds the receipt-decryption view model for Dagger from thirteen providers. get resolves twelve
 * of them on each call and passes the Smart-ID signing provider through unresolved. The operation
 * id reaches the view model through newInstance's Object-typed parameter. create is the static way
 * to make the factory from providers, and newInstance builds the view model from values already
 * resolved. get delegates to newInstance, so both paths reach the same constructor.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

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

public final class SmartIdDecryptReceiptsViewModel_Factory implements Factory<SmartIdDecryptReceiptsViewModel> {
    /**
     * Each field holds a provider rather than a value. Building the factory resolves nothing, and
     * every get call asks the providers again.
     */
    private final Provider<ProfileAccountRouter> routerProvider;

    /**
     * Holds a Provider of ResourceProvider; get resolves it once per view model it builds.
     */
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<PaymentService> serviceProvider;

    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

    private final Provider<FeaRepository> feaServiceProvider;

    private final Provider<UserSession> userProfileProvider;

    private final Provider<SmartIdResources> smartIdResourcesProvider;

    /**
     * Forwarded to the view model as a Provider; get does not resolve it.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;

    private final Provider<CompanyEntity> companyEntityProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Reporting client that the view model polls for the sign status.
     */
    private final Provider<ValviVelClient> clientProvider;

    /**
     * Source of the operation id used in the sign-status polls. It is resolved on each get, so
     * each view model receives the id the provider yields at that moment.
     */
    private final Provider<OperationId> dataProvider;

    /**
     * Analytics client, stored by the view model and also handed to its parent.
     */
    private final Provider<SessionClient> analyticsProvider;

    /**
     * Only copies the thirteen providers into fields. Nothing is called or null-checked here, so a
     * null provider fails only when get dereferences it.
     */
    public SmartIdDecryptReceiptsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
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

    @Override
    public SmartIdDecryptReceiptsViewModel get() {
        // Builds a new view model per call. Providers are asked left to right in argument order.
        // If one throws, the providers after it are not called and no view model is created.
        return newInstance(routerProvider.get(),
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
                dataProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same thirteen providers; no value is resolved
     * until get runs.
     */
    public static ua.renlalix.cb.ui.smart_id_decrypt_receipts.SmartIdDecryptReceiptsViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider,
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
        return new ua.renlalix.cb.ui.smart_id_decrypt_receipts.SmartIdDecryptReceiptsViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, dataProvider, analyticsProvider);
    }

    // OperationId is package-private, so it is passed as Object and cast here
    public static SmartIdDecryptReceiptsViewModel newInstance(ProfileAccountRouter router,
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
                                                              Object data,
                                                              SessionClient analytics) {
        // The cast accepts null and produces a view model whose operation id holder is null. It
        // throws ClassCastException for any object that is not an OperationId, and in that case no
        // view model is constructed.
        return new SmartIdDecryptReceiptsViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, (OperationId) data, analytics);
    }
}
