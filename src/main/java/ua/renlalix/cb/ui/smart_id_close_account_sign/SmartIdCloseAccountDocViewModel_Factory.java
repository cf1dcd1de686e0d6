/*
 * Builds the close-account signing view model for Dagger from twelve providers. get resolves
 * eleven of them on every call and forwards the Smart-ID signing provider itself, so obtaining
 * that API is left to the view model. create is the static way to build this factory from the same
 * providers, and newInstance is the static path that takes values already resolved. get delegates
 * to newInstance, so both routes end in the same constructor call.
 */
package ua.renlalix.cb.ui.smart_id_close_account_sign;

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

import clients.CloseAccountClient;

public final class SmartIdCloseAccountDocViewModel_Factory implements Factory<SmartIdCloseAccountDocViewModel> {
    /**
     * Every field holds a provider rather than a value. Building the factory therefore resolves
     * nothing, and each get call asks the providers again.
     */
    private final Provider<ProfileAccountRouter> routerProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<PaymentService> serviceProvider;

    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

    private final Provider<FeaRepository> feaServiceProvider;

    private final Provider<UserSession> userProfileProvider;

    private final Provider<SmartIdResources> smartIdResourcesProvider;

    /**
     * The one provider passed on unresolved; get hands this object to the view model instead of
     * calling its get.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;

    private final Provider<CompanyEntity> companyEntityProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Close-account backend client; the view model uses it to send the signed document.
     */
    private final Provider<CloseAccountClient> clientProvider;

    /**
     * Analytics client; the view model keeps it for its own sign event and also passes it to its
     * parent.
     */
    private final Provider<SessionClient> analyticsProvider;

    /**
     * Only stores the twelve providers in the matching fields. No provider is called and no null
     * check is made here, so a null provider shows up as a NullPointerException at the first get.
     */
    public SmartIdCloseAccountDocViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
                                                   Provider<ResourceProvider> resourceProvider,
                                                   Provider<PaymentService> serviceProvider,
                                                   Provider<PaymentTemplatesRepository> templatesServiceProvider,
                                                   Provider<FeaRepository> feaServiceProvider,
                                                   Provider<UserSession> userProfileProvider,
                                                   Provider<SmartIdResources> smartIdResourcesProvider,
                                                   Provider<SmartIdSigningApi> smartIdServiceProvider,
                                                   Provider<CompanyEntity> companyEntityProvider,
                                                   Provider<DeviceInfo> deviceInfoProvider,
                                                   Provider<CloseAccountClient> clientProvider,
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
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SmartIdCloseAccountDocViewModel get() {
        // Creates a new view model on each call. Arguments are evaluated left to right, so the
        // router provider is asked first. If one provider throws, the providers after it are never
        // called and no view model is built.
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
                analyticsProvider.get());
    }

    /**
     * Gives the same result as calling the constructor directly with these twelve providers;
     * nothing is resolved until get runs.
     */
    public static SmartIdCloseAccountDocViewModel_Factory create(Provider<ProfileAccountRouter> routerProvider,
                                                                 Provider<ResourceProvider> resourceProvider,
                                                                 Provider<PaymentService> serviceProvider,
                                                                 Provider<PaymentTemplatesRepository> templatesServiceProvider,
                                                                 Provider<FeaRepository> feaServiceProvider,
                                                                 Provider<UserSession> userProfileProvider,
                                                                 Provider<SmartIdResources> smartIdResourcesProvider,
                                                                 Provider<SmartIdSigningApi> smartIdServiceProvider,
                                                                 Provider<CompanyEntity> companyEntityProvider,
                                                                 Provider<DeviceInfo> deviceInfoProvider,
                                                                 Provider<CloseAccountClient> clientProvider,
                                                                 Provider<SessionClient> analyticsProvider) {
        return new SmartIdCloseAccountDocViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, analyticsProvider);
    }

    /**
     * Takes resolved values for everything except the Smart-ID signing API, which the view model
     * constructor itself takes as a Provider. Callers that already hold the values can use this to
     * build the view model without providers.
     */
    public static SmartIdCloseAccountDocViewModel newInstance(ProfileAccountRouter router,
                                                              ResourceProvider resourceProvider,
                                                              PaymentService service,
                                                              PaymentTemplatesRepository templatesService,
                                                              FeaRepository feaService,
                                                              UserSession userProfile,
                                                              SmartIdResources smartIdResources,
                                                              Provider<SmartIdSigningApi> smartIdService,
                                                              CompanyEntity companyEntity,
                                                              DeviceInfo deviceInfo,
                                                              CloseAccountClient client,
                                                              SessionClient analytics) {
        // The argument order matches the view model constructor's parameter list one to one.
        return new SmartIdCloseAccountDocViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, analytics);
    }
}
