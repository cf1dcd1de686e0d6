/*
 * Builds CorporateCardCashOrderViewModel instances for Dagger: it holds one Provider per
 * constructor dependency and asks each for a value every time get is called, so each call
 * constructs a new view model.
 */
package ua.renlalix.cb.ui.corp_cards.cash_order;

import data.repository.MelsaTraInfoStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import data.repository.MelsaTraStorage;

import app.labels.FuelLabels;

/**
 * Implements Dagger's Factory so an injector can request the view model without knowing its
 * constructor.
 */
public final class CorporateCardCashOrderViewModel_Factory implements Factory<CorporateCardCashOrderViewModel> {
    private final Provider<ProfileAccountRouter> routerProvider;

    private final Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider;

    private final Provider<MelsaTraStorage> melsaTraStorageProvider;

    private final Provider<FuelLabels> melsaTraResourcesProvider;

    public CorporateCardCashOrderViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
            Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider,
            Provider<MelsaTraStorage> melsaTraStorageProvider,
            Provider<FuelLabels> melsaTraResourcesProvider) {
        this.routerProvider = routerProvider;
        this.melsaTraInfoStorageProvider = melsaTraInfoStorageProvider;
        this.melsaTraStorageProvider = melsaTraStorageProvider;
        this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    }

    @Override
    public CorporateCardCashOrderViewModel get() {
        // The providers are queried in constructor order on each call; whether they return shared
        // or fresh objects depends on their bindings.
        return newInstance(routerProvider.get(), melsaTraInfoStorageProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get());
    }

    /**
     * Static entry point that wraps the four providers without querying them.
     */
    public static CorporateCardCashOrderViewModel_Factory create(
            Provider<ProfileAccountRouter> routerProvider,
            Provider<MelsaTraInfoStorage> melsaTraInfoStorageProvider,
            Provider<MelsaTraStorage> melsaTraStorageProvider,
            Provider<FuelLabels> melsaTraResourcesProvider) {
        return new CorporateCardCashOrderViewModel_Factory(routerProvider, melsaTraInfoStorageProvider, melsaTraStorageProvider, melsaTraResourcesProvider);
    }

    /**
     * Direct construction from ready dependencies, bypassing the providers.
     */
    public static CorporateCardCashOrderViewModel newInstance(ProfileAccountRouter router,
            MelsaTraInfoStorage melsaTraInfoStorage,
            MelsaTraStorage melsaTraStorage,
            FuelLabels melsaTraResources) {
        return new CorporateCardCashOrderViewModel(router, melsaTraInfoStorage, melsaTraStorage, melsaTraResources);
    }
}
