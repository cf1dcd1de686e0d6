/*
 * Dagger factory for SmartIdAddRaltaTiaViewModel. It stores one provider per constructor
 * dependency, and each get call resolves them and hands the values to newInstance, which calls the
 * view model constructor. The smart-ID signing API is the one dependency passed on as a Provider
 * rather than a resolved value, which matches the constructor's own parameter type. The
 * constructor and create take the same thirteen providers in the same order. newInstance can also
 * be called directly with values that are already resolved.
 */
package ua.renlalix.cb.ui.smart_id_add_corp_cards;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import data.repository.MelsaTraStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

/**
 * Builds SmartIdAddRaltaTiaViewModel from thirteen providers. The order of constructor arguments
 * must match the view model constructor exactly, because several neighbouring parameters could be
 * swapped without a compile error only if their types matched; here every type differs, so a wrong
 * order fails to compile.
 */
public final class SmartIdAddRaltaTiaViewModel_Factory implements Factory<SmartIdAddRaltaTiaViewModel> {

    /**
     * The fields hold providers, not values, so nothing is resolved when the factory is built;
     * each provider is queried only inside get.
     */
    private final Provider<ProfileAccountRouter> routerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<Privat24Api> serviceProvider;
    private final Provider<PaymentTemplatesRepository> templatesServiceProvider;
    private final Provider<FeaRepository> feaServiceProvider;
    private final Provider<UserSession> userProfileProvider;
    private final Provider<SmartIdResources> smartIdResourcesProvider;
    /**
     * Kept as a provider and passed on unresolved, so the view model decides when, and how often,
     * the signing API is obtained.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;
    private final Provider<CompanyEntity> companyEntityProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<MelsaTraStorage> melsaTraStorageProvider;
    private final Provider<SessionClient> analyticsProvider;
    private final Provider<CorporateEntity> corporateEntityProvider;

    /**
     * create, newInstance and get all follow this parameter order. Adding a dependency means
     * updating each of these lists and the view model constructor together.
     */
    public SmartIdAddRaltaTiaViewModel_Factory(
            Provider<ProfileAccountRouter> routerProvider,
            Provider<ResourceProvider> resourceHelperProvider,
            Provider<Privat24Api> serviceProvider,
            Provider<PaymentTemplatesRepository> templatesServiceProvider,
            Provider<FeaRepository> feaServiceProvider,
            Provider<UserSession> userProfileProvider,
            Provider<SmartIdResources> smartIdResourcesProvider,
            Provider<SmartIdSigningApi> smartIdServiceProvider,
            Provider<CompanyEntity> companyEntityProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<MelsaTraStorage> melsaTraStorageProvider,
            Provider<SessionClient> analyticsProvider,
            Provider<CorporateEntity> corporateEntityProvider
    ) {
        this.routerProvider = routerProvider;
        // The parameter resourceHelperProvider is stored in the field resourceProvider; both names
        // refer to the same provider.
        this.resourceProvider = resourceHelperProvider;
        this.serviceProvider = serviceProvider;
        this.templatesServiceProvider = templatesServiceProvider;
        this.feaServiceProvider = feaServiceProvider;
        this.userProfileProvider = userProfileProvider;
        this.smartIdResourcesProvider = smartIdResourcesProvider;
        this.smartIdServiceProvider = smartIdServiceProvider;
        this.companyEntityProvider = companyEntityProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.melsaTraStorageProvider = melsaTraStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.corporateEntityProvider = corporateEntityProvider;
    }

    /**
     * Static alternative to the constructor that performs no checks and only forwards the thirteen
     * providers.
     */
    public static SmartIdAddRaltaTiaViewModel_Factory create(
            Provider<ProfileAccountRouter> routerProvider,
            Provider<ResourceProvider> resourceHelperProvider,
            Provider<Privat24Api> serviceProvider,
            Provider<PaymentTemplatesRepository> templatesServiceProvider,
            Provider<FeaRepository> feaServiceProvider,
            Provider<UserSession> userProfileProvider,
            Provider<SmartIdResources> smartIdResourcesProvider,
            Provider<SmartIdSigningApi> smartIdServiceProvider,
            Provider<CompanyEntity> companyEntityProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<MelsaTraStorage> melsaTraStorageProvider,
            Provider<SessionClient> analyticsProvider,
            Provider<CorporateEntity> corporateEntityProvider
    ) {
        return new SmartIdAddRaltaTiaViewModel_Factory(
                routerProvider,
                resourceHelperProvider,
                serviceProvider,
                templatesServiceProvider,
                feaServiceProvider,
                userProfileProvider,
                smartIdResourcesProvider,
                smartIdServiceProvider,
                companyEntityProvider,
                deviceInfoProvider,
                melsaTraStorageProvider,
                analyticsProvider,
                corporateEntityProvider
        );
    }

    /**
     * Builds the view model from resolved values without consulting any provider. The only
     * exception is the signing-API provider, which is forwarded untouched.
     */
    public static SmartIdAddRaltaTiaViewModel newInstance(
            ProfileAccountRouter router,
            ResourceProvider resourceProvider,
            Privat24Api privat24Api,
            PaymentTemplatesRepository templatesRepository,
            FeaRepository feaRepository,
            UserSession userSession,
            SmartIdResources smartIdResources,
            Provider<SmartIdSigningApi> smartIdService,
            CompanyEntity companyEntity,
            DeviceInfo deviceInfo,
            MelsaTraStorage melsaTraStorage,
            SessionClient analytics,
            CorporateEntity corporateEntity
    ) {
        return new SmartIdAddRaltaTiaViewModel(
                router,
                resourceProvider,
                privat24Api,
                templatesRepository,
                feaRepository,
                userSession,
                smartIdResources,
                smartIdService,
                companyEntity,
                deviceInfo,
                melsaTraStorage,
                analytics,
                corporateEntity
        );
    }

    /**
     * Every call builds a new view model; whether its dependencies are shared across calls depends
     * on how each provider scopes what it returns.
     */
    @Override
    public SmartIdAddRaltaTiaViewModel get() {
        // Providers are resolved left to right as the arguments are evaluated, so a provider that
        // throws stops construction before later providers are queried. smartIdServiceProvider
        // alone is not called here.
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
                melsaTraStorageProvider.get(),
                analyticsProvider.get(),
                corporateEntityProvider.get()
        );
    }

}
