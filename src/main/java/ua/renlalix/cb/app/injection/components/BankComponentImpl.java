package ua.renlalix.cb.app.injection.components;

import app.config.AccountCache;
import app.context.AppContextProvider;
import app.di2.FeatureModule;
import app.di2.FeatureOneFactory;
import app.di2.FeatureTwoFactory;
import app.di2.ProvidesServiceFactory;
import app.di3.FinanceComponent;
import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;
import app.navigation2.ProfileAccountRouter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Joins the feature module, finance component and feature provider into the three error-handling
 * objects listed in KfProvider.
 */
public final class BankComponentImpl implements PaymentComponent {

    private Provider<AppContextProvider> settingsProvider;

    private Provider<ProfileAccountRouter> apiProvider;

    private Provider<AccountCache> featureQProvider;

    private Provider<ErrorTransformers> kfFacadeProvider;

    private Provider<PaymentErrorHandler> kfLimitsProvider;

    private Provider<ServerErrorTransformers> kfRatesProvider;

    /**
     * Private, so instances come only from builder(); all wiring happens here, once, before any
     * provide method can run.
     */
    private BankComponentImpl(FeatureModule featureModule, FinanceComponent financeComponent,
            FeatureProvider featureComponent) {

        initialize(featureModule, financeComponent, featureComponent);
    }

    public static PaymentComponent.Builder builder() {
        return new BankComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeatureModule featureModule, final FinanceComponent financeComponent,
            final FeatureProvider featureComponent) {

        // The three adapters are assigned first because the factory calls below read these fields
        // at call time; an unassigned field would be passed as null.
        this.settingsProvider = new BankComponentImpl.SettingsProvider(financeComponent);
        this.apiProvider = new BankComponentImpl.ApiProvider(featureComponent);
        this.featureQProvider = new BankComponentImpl.FeatureQProvider(financeComponent);
        // Needs settings, api and featureQ; the limits and rates providers below take this field,
        // so it has to be set before them.
        this.kfFacadeProvider = DoubleCheck
                .provider((Provider) FeatureOneFactory.create(featureModule, settingsProvider, apiProvider, featureQProvider));
        // Depends on kfFacadeProvider, which must already hold its value when this line runs.
        this.kfLimitsProvider =
                DoubleCheck.provider((Provider) ProvidesServiceFactory.create(featureModule, settingsProvider, kfFacadeProvider));
        // Built from the same settings and facade fields as the limits provider, so it is likewise
        // set after the facade.
        this.kfRatesProvider = DoubleCheck
                .provider((Provider) FeatureTwoFactory.create(featureModule, settingsProvider, kfFacadeProvider));
    }

    @Override
    public ErrorTransformers provideKfFacade() {
        return kfFacadeProvider.get();
    }

    @Override
    public PaymentErrorHandler provideKfLimits() {
        return kfLimitsProvider.get();
    }

    @Override
    public ServerErrorTransformers provideKfRates() {
        return kfRatesProvider.get();
    }

    /**
     * The FeatureModule is created inside build(), so a caller supplies only the two parent
     * components.
     */
    private static final class BankComponentBuilder implements PaymentComponent.Builder {

        private FinanceComponent coreComponent;

        private FeatureProvider featureComponent;

        @Override
        public BankComponentBuilder setCoreComponent(FinanceComponent financeComponent) {
            this.coreComponent = Preconditions.checkNotNull(financeComponent);
            return this;
        }

        @Override
        public PaymentComponent build() {
            // Both parents are passed with their class to Preconditions.checkBuilderRequirement before construction, so neither
            // setter call may be skipped.
            Preconditions.checkBuilderRequirement(coreComponent, FinanceComponent.class);
            Preconditions.checkBuilderRequirement(featureComponent, FeatureProvider.class);
            return new BankComponentImpl(new FeatureModule(), coreComponent, featureComponent);
        }

        @Override
        public BankComponentBuilder setFeatureComponent(FeatureProvider featureProvider) {
            this.featureComponent = Preconditions.checkNotNull(featureProvider);
            return this;
        }
    }

    private static class ApiProvider implements Provider<ProfileAccountRouter> {

        private final FeatureProvider featureComponent;

        ApiProvider(FeatureProvider featureComponent) {
            this.featureComponent = featureComponent;
        }

        @Override
        public ProfileAccountRouter get() {
            return Preconditions.checkNotNull(this.featureComponent.provideApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getFinanceSettings() from the finance component on every get(), so the value tracks
     * that component.
     */
    private static class FeatureQProvider implements Provider<AccountCache> {

        private final FinanceComponent financeComponent;

        FeatureQProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public AccountCache get() {
            return Preconditions.checkNotNull(this.financeComponent.getFinanceSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getFinanceHistory() from the finance component on every get(), not one stored copy.
     */
    private static class SettingsProvider implements Provider<AppContextProvider> {

        private final FinanceComponent financeComponent;

        SettingsProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        @Override
        public AppContextProvider get() {
            return Preconditions.checkNotNull(this.financeComponent.getFinanceHistory(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
