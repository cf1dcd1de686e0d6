/*
 * Dagger factory for PaymentViewModel: it holds one provider per constructor argument and, on each
 * get, resolves all eleven and passes them in the constructor's order. The static create wraps
 * providers without resolving them, and newInstance builds the view model from ready values, so
 * get is newInstance fed by the providers. Because the constructor cancels a notification and may
 * start a load, every get call runs that work for the new instance.
 */
package ua.renlalix.cb.ui.payment;

import app.account.Privat24Api;
import app.color.StatusColorMapper;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.settings3.PaymentInfo;

import dagger.internal.Factory;

import theme.ThemeManager;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

import payments.PaymentsClient;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
    /**
     * Supplies the context holder the view model uses to reach the notification service.
     */
    private final Provider<AppContextProvider> appProvider;

    private final Provider<ThemeManager> themeManagerProvider;

    /**
     * Session data whose offline flag decides whether history loading and the silent cancel step
     * are skipped.
     */
    private final Provider<SessionData> configProvider;

    private final Provider<ProfileAccountRouter> rootRouterProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<StatusColorMapper> statusColorMapperProvider;

    /**
     * Resolved once per view model and handed by it to both sub-models.
     */
    private final Provider<PaymentInfo> paymentInteractorProvider;

    /**
     * Remote services: this one refreshes and cancels payments, the next one returns payment
     * history.
     */
    private final Provider<Privat24Api> privat24ServiceProvider;

    private final Provider<PaymentsClient> paymentsClientProvider;

    /**
     * Supplies the payment and screen flags; it must hold a non-null payment, since the
     * constructor reads its status and ref straight away.
     */
    private final Provider<PaymentViewModelData> dataProvider;

    /**
     * Company whose sign-level roles are compared with the payment's signed levels.
     */
    private final Provider<Company> companyProvider;

    /**
     * Only stores the providers; none is asked for a value until get.
     */
    public PaymentViewModel_Factory(Provider<AppContextProvider> appProvider,
                                    Provider<ThemeManager> themeManagerProvider,
                                    Provider<SessionData> configProvider,
                                    Provider<ProfileAccountRouter> rootRouterProvider,
                                    Provider<ResourceProvider> resourceProvider,
                                    Provider<StatusColorMapper> statusColorMapperProvider,
                                    Provider<PaymentInfo> paymentInteractorProvider,
                                    Provider<Privat24Api> privat24ServiceProvider,
                                    Provider<PaymentsClient> paymentsClientProvider,
                                    Provider<PaymentViewModelData> dataProvider,
                                    Provider<Company> companyProvider) {
        this.appProvider = appProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.configProvider = configProvider;
        this.rootRouterProvider = rootRouterProvider;
        this.resourceProvider = resourceProvider;
        this.statusColorMapperProvider = statusColorMapperProvider;
        this.paymentInteractorProvider = paymentInteractorProvider;
        this.privat24ServiceProvider = privat24ServiceProvider;
        this.paymentsClientProvider = paymentsClientProvider;
        this.dataProvider = dataProvider;
        this.companyProvider = companyProvider;
    }

    @Override
    public PaymentViewModel get() {
        // Each provider is read once per call, in the constructor's parameter order, and a new
        // PaymentViewModel is returned each time.
        return newInstance(appProvider.get(),
                           themeManagerProvider.get(),
                           configProvider.get(),
                           rootRouterProvider.get(),
                           resourceProvider.get(),
                           statusColorMapperProvider.get(),
                           paymentInteractorProvider.get(),
                           privat24ServiceProvider.get(),
                           paymentsClientProvider.get(),
                           dataProvider.get(),
                           companyProvider.get());
    }

    /**
     * Static form of the constructor, taking the same eleven providers in the same order.
     */
    public static PaymentViewModel_Factory create(Provider<AppContextProvider> appProvider,
                                                  Provider<ThemeManager> themeManagerProvider,
                                                  Provider<SessionData> configProvider,
                                                  Provider<ProfileAccountRouter> rootRouterProvider,
                                                  Provider<ResourceProvider> resourceProvider,
                                                  Provider<StatusColorMapper> statusColorMapperProvider,
                                                  Provider<PaymentInfo> paymentInteractorProvider,
                                                  Provider<Privat24Api> privat24ServiceProvider,
                                                  Provider<PaymentsClient> paymentsClientProvider,
                                                  Provider<PaymentViewModelData> dataProvider,
                                                  Provider<Company> companyProvider) {
        return new PaymentViewModel_Factory(appProvider,
                                            themeManagerProvider,
                                            configProvider,
                                            rootRouterProvider,
                                            resourceProvider,
                                            statusColorMapperProvider,
                                            paymentInteractorProvider,
                                            privat24ServiceProvider,
                                            paymentsClientProvider,
                                            dataProvider,
                                            companyProvider);
    }

    /**
     * Builds the view model from resolved values; the parameter order matches PaymentViewModel's
     * constructor, so reordering either side must be mirrored in the other.
     */
    public static PaymentViewModel newInstance(AppContextProvider appContextProvider,
                                               ThemeManager themeManager,
                                               SessionData config,
                                               ProfileAccountRouter rootRouter,
                                               ResourceProvider resourceProvider,
                                               StatusColorMapper statusColorMapper,
                                               PaymentInfo paymentInteractor,
                                               Privat24Api privat24Service, PaymentsClient paymentsClient,
                                               PaymentViewModelData data,
                                               Company company) {
        // Construction has side effects: the notification is cancelled and, for non-income
        // payments, loading starts at once.
        return new PaymentViewModel(appContextProvider,
                                    themeManager,
                                    config,
                                    rootRouter,
                                    resourceProvider,
                                    statusColorMapper,
                                    paymentInteractor,
                                    privat24Service,
                                    paymentsClient,
                                    data,
                                    company);
    }
}
