/*
 * Dagger factory that builds a FeaRequestsFetcher from a provided FeaRepository.
 */
package ua.renlalix.cb.domain.fetchers;

import dagger.internal.Factory;

import app.account.FeaRepository;

import javax.inject.Provider;

public final class FeaRequestsFetcher_Factory implements Factory<FeaRequestsFetcher> {
    private final Provider<FeaRepository> feaServiceProvider;

    public FeaRequestsFetcher_Factory(Provider<FeaRepository> feaServiceProvider) {
        this.feaServiceProvider = feaServiceProvider;
    }

    public static FeaRequestsFetcher_Factory create(Provider<FeaRepository> feaServiceProvider) {
        return new FeaRequestsFetcher_Factory(feaServiceProvider);
    }

    public static FeaRequestsFetcher newInstance(FeaRepository feaService) {
        return new FeaRequestsFetcher(feaService);
    }

    @Override
    public FeaRequestsFetcher get() {
        // Each call builds a new fetcher with its own paging state, taking the repository from the
        // provider at that moment.
        return newInstance(feaServiceProvider.get());
    }
}
