package ua.renlalix.cb.domain.fetchers;

import qa.d_2;

import app.account.FeaRepository;

import vc.a_2;

/**
 * Injection factory: every get() makes a new fetcher from the current repository provider, so the
 * paging state is never shared.
 */
public final class FeaRequestsFetcher_Factory implements d_2<FeaRequestsFetcher> {
    private final a_2<FeaRepository> feaServiceProvider;

    public FeaRequestsFetcher_Factory(a_2<FeaRepository> feaServiceProvider) {
        this.feaServiceProvider = feaServiceProvider;
    }

    public static FeaRequestsFetcher_Factory create(a_2<FeaRepository> feaServiceProvider) {
        return new FeaRequestsFetcher_Factory(feaServiceProvider);
    }

    public static FeaRequestsFetcher newInstance(FeaRepository feaService) {
        return new FeaRequestsFetcher(feaService);
    }

    @Override
    public FeaRequestsFetcher get() {
        return newInstance(feaServiceProvider.get());
    }
}
