package ua.renlalix.cb.ui.corp_cards.cash_order;

import storage.CorporateCardsInfoStorage;

import qa.d_2;

import vc.a_2;

import app.navigation2.ProfileAccountRouter;

import storage.CorporateCardsStorage;

import app.labels.FuelLabels;

/**
 * Builds a CorporateCardCashOrderViewModel from its four providers.
 */
public final class CorporateCardCashOrderViewModel_Factory implements d_2<CorporateCardCashOrderViewModel> {
    private final a_2<ProfileAccountRouter> routerProvider;

    private final a_2<CorporateCardsInfoStorage> melsaTraInfoStorageProvider;

    private final a_2<CorporateCardsStorage> melsaTraStorageProvider;

    private final a_2<FuelLabels> melsaTraResourcesProvider;

    public CorporateCardCashOrderViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
            a_2<CorporateCardsInfoStorage> melsaTraInfoStorageProvider,
            a_2<CorporateCardsStorage> melsaTraStorageProvider,
            a_2<FuelLabels> melsaTraResourcesProvider) {
        this.routerProvider = routerProvider;
        this.melsaTraInfoStorageProvider = melsaTraInfoStorageProvider;
        this.melsaTraStorageProvider = melsaTraStorageProvider;
        this.melsaTraResourcesProvider = melsaTraResourcesProvider;
    }

    @Override
    public CorporateCardCashOrderViewModel get() {
        return newInstance(routerProvider.get(), melsaTraInfoStorageProvider.get(), melsaTraStorageProvider.get(), melsaTraResourcesProvider.get());
    }

    /**
     * Static creation point that simply wraps the given providers.
     */
    public static CorporateCardCashOrderViewModel_Factory create(
            a_2<ProfileAccountRouter> routerProvider,
            a_2<CorporateCardsInfoStorage> melsaTraInfoStorageProvider,
            a_2<CorporateCardsStorage> melsaTraStorageProvider,
            a_2<FuelLabels> melsaTraResourcesProvider) {
        return new CorporateCardCashOrderViewModel_Factory(routerProvider, melsaTraInfoStorageProvider, melsaTraStorageProvider, melsaTraResourcesProvider);
    }

    /**
     * Builds the view model directly from ready-made dependencies, without going through any
     * providers.
     */
    public static CorporateCardCashOrderViewModel newInstance(ProfileAccountRouter router,
            CorporateCardsInfoStorage melsaTraInfoStorage,
            CorporateCardsStorage melsaTraStorage,
            FuelLabels melsaTraResources) {
        return new CorporateCardCashOrderViewModel(router, melsaTraInfoStorage, melsaTraStorage, melsaTraResources);
    }
}
