/*
 * Builds the payment error-handling objects from two parent components: a finance component that
 * supplies the app context and account cache, and a FeatureProvider that supplies the profile
 * account router. builder() returns a builder whose two setters must both be called before
 * build(), which makes a new FeatureModule and runs initialize() once. initialize() wraps each
 * parent getter in a small Provider adapter and feeds those adapters into the module's factories.
 * Each factory result is cached with DoubleCheck, and the three provide methods only read these
 * cached providers.
 */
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

public final class BankComponentImpl implements PaymentComponent {

    /**
     * Adapter that calls financeComponent.getAppContextProvider() on each get(), with no caching
     * of its own; all three factories in initialize() take it.
     */
    private Provider<AppContextProvider> appContextProvider;

    /**
     * Adapter over the feature component's provideProfileAccountRouter(); only the error
     * transformers factory takes it.
     */
    private Provider<ProfileAccountRouter> apiProvider;

    /**
     * Adapter over financeComponent.getAccountCache(); like the router adapter, it is passed only
     * to the error transformers factory.
     */
    private Provider<AccountCache> accountCacheProvider;

    /**
     * Cached error transformers. Besides backing provideErrorTransformers(), this field is handed
     * to both other error factories, and any get() on it returns the one cached object.
     */
    private Provider<ErrorTransformers> errorTransformersProvider;

    private Provider<PaymentErrorHandler> paymentErrorHandlerProvider;

    private Provider<ServerErrorTransformers> serverErrorTransformersProvider;

    /**
     * Private, so instances come only from build(), by which point both parents have passed the
     * null checks in the builder.
     */
    private BankComponentImpl(FeatureModule featureModule, FinanceComponent financeComponent,
            FeatureProvider featureComponent) {

        initialize(featureModule, financeComponent, featureComponent);
    }

    /**
     * Each call returns a new builder, so each build() yields a separate component with its own
     * cached objects.
     */
    public static PaymentComponent.Builder builder() {
        return new BankComponentBuilder();
    }

    /**
     * The raw (Provider) casts are what need the unchecked suppression. The three adapter lines
     * come first because every factory call after them reads those fields, and a field still
     * unassigned at that point would be passed in as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FeatureModule featureModule, final FinanceComponent financeComponent,
            final FeatureProvider featureComponent) {

        this.appContextProvider = new BankComponentImpl.AppContextProviderProvider(financeComponent);
        this.apiProvider = new BankComponentImpl.ApiProvider(featureComponent);
        this.accountCacheProvider = new BankComponentImpl.AccountCacheProvider(financeComponent);
        // Needs the app context, api and account cache; the two error-handler providers below take
        // this field, so it has to be set before them.
        this.errorTransformersProvider = DoubleCheck
                .provider((Provider) FeatureOneFactory.create(featureModule, appContextProvider, apiProvider, accountCacheProvider));
        // Depends on errorTransformersProvider, which must already hold its value when this line runs.
        this.paymentErrorHandlerProvider =
                DoubleCheck.provider((Provider) ProvidesServiceFactory.create(featureModule, appContextProvider, errorTransformersProvider));
        // Built from the same app context and error transformers fields as the payment error
        // handler, so it is likewise set after the error transformers.
        this.serverErrorTransformersProvider = DoubleCheck
                .provider((Provider) FeatureTwoFactory.create(featureModule, appContextProvider, errorTransformersProvider));
    }

    /**
     * Each provide method reads a DoubleCheck provider: the first call builds the object through
     * its factory, and later calls on this component return that same object.
     */
    @Override
    public ErrorTransformers provideErrorTransformers() {
        return errorTransformersProvider.get();
    }

    @Override
    public PaymentErrorHandler providePaymentErrorHandler() {
        return paymentErrorHandlerProvider.get();
    }

    @Override
    public ServerErrorTransformers provideServerErrorTransformers() {
        return serverErrorTransformersProvider.get();
    }

    /**
     * Collects the two parents. Each setter rejects null at once through checkNotNull, which
     * throws NullPointerException, so build() only has to catch a setter that was never called.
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
            // A new FeatureModule is created for every build, so each component gets its own
            // module instance alongside its own cached providers.
            return new BankComponentImpl(new FeatureModule(), coreComponent, featureComponent);
        }

        @Override
        public BankComponentBuilder setFeatureComponent(FeatureProvider featureProvider) {
            this.featureComponent = Preconditions.checkNotNull(featureProvider);
            return this;
        }
    }

    /**
     * Asks the feature component on every get() instead of keeping the router, and turns a null
     * result into a NullPointerException with the given message.
     */
    private static class ApiProvider implements Provider<ProfileAccountRouter> {

        private final FeatureProvider featureComponent;

        ApiProvider(FeatureProvider featureComponent) {
            this.featureComponent = featureComponent;
        }

        @Override
        public ProfileAccountRouter get() {
            return Preconditions.checkNotNull(this.featureComponent.provideProfileAccountRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getAccountCache() from the finance component on every get(), so the value tracks
     * that component.
     */
    private static class AccountCacheProvider implements Provider<AccountCache> {

        private final FinanceComponent financeComponent;

        AccountCacheProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        /**
         * A null cache from the finance component fails here with NullPointerException and so
         * never reaches the error transformers factory.
         */
        @Override
        public AccountCache get() {
            return Preconditions.checkNotNull(this.financeComponent.getAccountCache(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getAppContextProvider() from the finance component on every get(), not one stored copy.
     */
    private static class AppContextProviderProvider implements Provider<AppContextProvider> {

        private final FinanceComponent financeComponent;

        AppContextProviderProvider(FinanceComponent financeComponent) {
            this.financeComponent = financeComponent;
        }

        /**
         * Same null check as the other adapters; all three error factories receive this adapter,
         * so any of them can trigger that exception.
         */
        @Override
        public AppContextProvider get() {
            return Preconditions.checkNotNull(this.financeComponent.getAppContextProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
