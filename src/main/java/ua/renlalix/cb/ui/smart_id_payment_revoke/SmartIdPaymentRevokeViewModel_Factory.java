/*
 * Constructs SmartIdPaymentRevokeViewModel for dagger from eleven providers kept in fields.
 * Callers either build the factory through create and then call get(), which resolves each
 * provider and returns a new view model, or bypass the providers with newInstance and hand in
 * ready values. The signing API stays a Provider on both paths, so looking it up is left to the
 * view model.
 */
package ua.renlalix.cb.ui.smart_id_payment_revoke;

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

public final class SmartIdPaymentRevokeViewModel_Factory implements Factory<SmartIdPaymentRevokeViewModel> {

    /**
     * Field order follows the view model constructor's parameter order, which get() relies on when
     * it passes resolved values positionally.
     */
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    /**
     * The PaymentService this yields is used twice by the view model: it is handed to the
     * superclass and also kept for the revocation request.
     */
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
     * Stores the providers without calling any of them, so a failing provider only surfaces when
     * get() runs.
     */
    public SmartIdPaymentRevokeViewModel_Factory(Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider, Provider<PaymentTemplatesRepository> templatesServiceProvider, Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<SmartIdSigningApi> smartIdServiceProvider, Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<SessionClient> analyticsProvider) {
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
     * Same as the constructor, offered as a static method so callers need not use new.
     */
    public static SmartIdPaymentRevokeViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider, Provider<PaymentTemplatesRepository> templatesServiceProvider, Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider, Provider<SmartIdResources> smartIdResourcesProvider, Provider<SmartIdSigningApi> smartIdServiceProvider, Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<SessionClient> analyticsProvider) {
        return new SmartIdPaymentRevokeViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, analyticsProvider);
    }

    /**
     * Builds a view model from values that are already resolved, with only the signing API left as
     * a Provider. No field of this factory is read.
     */
    public static SmartIdPaymentRevokeViewModel newInstance(ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, Provider<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SessionClient analytics) {
        return new SmartIdPaymentRevokeViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
    }

    /**
     * Creates a fresh view model on each call because nothing is cached. Ten providers are
     * resolved here, while smartIdServiceProvider is passed through as it is.
     */
    @Override
    public SmartIdPaymentRevokeViewModel get() {
        return new SmartIdPaymentRevokeViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), analyticsProvider.get());
    }
}
