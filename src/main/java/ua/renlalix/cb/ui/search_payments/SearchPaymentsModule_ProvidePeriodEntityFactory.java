/*
 * Supplies the search period by taking the fragment from its Provider and letting
 * SearchPaymentsModule read the period from the fragment's arguments. A null period fails here
 * with NullPointerException; a fragment built by newInstance with a null period is one such case.
 */
package ua.renlalix.cb.ui.search_payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.PeriodEntity;

import javax.inject.Provider;

public final class SearchPaymentsModule_ProvidePeriodEntityFactory
        implements Factory<PeriodEntity> {
    private final SearchPaymentsModule module;

    private final Provider<SearchPaymentsFragment> fragmentProvider;

    public SearchPaymentsModule_ProvidePeriodEntityFactory(
            SearchPaymentsModule module, Provider<SearchPaymentsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Resolves the fragment provider on each call, so the period always comes from that fragment's
     * current arguments.
     */
    @Override
    public PeriodEntity get() {
        return providePeriodEntity(module, fragmentProvider.get());
    }

    public static SearchPaymentsModule_ProvidePeriodEntityFactory create(
            SearchPaymentsModule module, Provider<SearchPaymentsFragment> fragmentProvider) {
        return new SearchPaymentsModule_ProvidePeriodEntityFactory(module, fragmentProvider);
    }

    public static PeriodEntity providePeriodEntity(
            SearchPaymentsModule instance, SearchPaymentsFragment fragment) {
        return Preconditions.checkNotNull(
                instance.providePeriodEntity(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
