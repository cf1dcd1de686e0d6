/*
 * Implements the analytics component by adapting a FinanceComponent into providers and wiring them
 * into one cached tracker. The builder must receive a non-null FinanceComponent before build,
 * which passes it to initialize. initialize creates three adapters and feeds them, together with
 * the PathNormalizer provider from InstanceSupplier, into the tracker factory. It then wraps the
 * result so that getSessionClient hands out one shared instance.
 */
package app.factories;

import app.analytics.SessionClient;

import app.config.CompanySession;
import app.config.SessionData;

import app.context.AppContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di3.FinanceComponent;

import javax.inject.Provider;

public final class DaggerAnalyticsComponent implements AnalyticsComponent {

    private Provider<AppContextProvider> settingsProvider;
    private Provider<SessionData> userRepositoryProvider;
    private Provider<CompanySession> companyRepositoryProvider;
    private Provider<AnalyticsTrackerImpl> analyticsTrackerProvider;
    private Provider<SessionClient> trackerProvider;

    public static AnalyticsComponent.ComponentBuilder builder() {
        return new ComponentBuilderImpl();
    }

    private void initialize(FinanceComponent financeComponent) {
        this.settingsProvider = new SettingsProvider(financeComponent);
        this.userRepositoryProvider = new UserRepositoryProvider(financeComponent);
        this.companyRepositoryProvider = new CompanyRepositoryProvider(financeComponent);
        this.analyticsTrackerProvider =
                AnalyticsTrackerImplFactory.create(
                        settingsProvider,
                        userRepositoryProvider,
                        companyRepositoryProvider,
                        InstanceSupplier.getInstance()
                );
        // DoubleCheck memoizes the factory, so the first call creates the tracker and every later
        // call returns that same object. The raw cast lets the tracker provider serve as a
        // SessionClient provider.
        this.trackerProvider = DoubleCheck.provider((Provider) analyticsTrackerProvider);
    }

    @Override
    public SessionClient getSessionClient() {
        return trackerProvider.get();
    }

    private DaggerAnalyticsComponent(FinanceComponent financeComponent) {
        initialize(financeComponent);
    }

    private static final class ComponentBuilderImpl
            implements AnalyticsComponent.ComponentBuilder {
        private FinanceComponent dependencies;

        @Override
        public ComponentBuilderImpl withDependencies(FinanceComponent dependencies) {
            // Rejects null at once with a NullPointerException rather than waiting for build.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public AnalyticsComponent build() {
            // Throws IllegalStateException if withDependencies was never called.
            Preconditions.checkBuilderRequirement(dependencies, FinanceComponent.class);
            return new DaggerAnalyticsComponent(dependencies);
        }
    }

    /**
     * Reads the context provider from the FinanceComponent on every get and throws a
     * NullPointerException if it returns null. The two providers below follow the same pattern for
     * session and company data.
     */
    private static class SettingsProvider implements Provider<AppContextProvider> {

        private final FinanceComponent dependencies;

        SettingsProvider(FinanceComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AppContextProvider get() {
            return Preconditions.checkNotNull(
                    dependencies.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserRepositoryProvider implements Provider<SessionData> {

        private final FinanceComponent dependencies;

        UserRepositoryProvider(FinanceComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public SessionData get() {
            return Preconditions.checkNotNull(
                    dependencies.getSessionData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CompanyRepositoryProvider implements Provider<CompanySession> {

        private final FinanceComponent dependencies;

        CompanyRepositoryProvider(FinanceComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public CompanySession get() {
            return Preconditions.checkNotNull(
                    dependencies.getCompanySession(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
