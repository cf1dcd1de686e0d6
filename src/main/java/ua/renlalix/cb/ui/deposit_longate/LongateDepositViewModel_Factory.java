package ua.renlalix.cb.ui.deposit_longate;

import android.content.Context;

import storage.DepositsStorage;

import qa.d_2;

import ua.renlalix.cb.core.entity.DepositEntity;

import vc.a_2;

import app.navigation2.ProfileAccountRouter;

/**
 * Builds LongateDepositViewModel from four providers. Each get() reads every provider again, so
 * each view model receives whatever the providers return at that moment.
 */
public final class LongateDepositViewModel_Factory implements d_2<LongateDepositViewModel> {
    private final a_2<Context> contextProvider;

    private final a_2<ProfileAccountRouter> rootRouterProvider;

    private final a_2<DepositsStorage> depositsStorageProvider;

    private final a_2<DepositEntity> depositProvider;

    public LongateDepositViewModel_Factory(a_2<Context> contextProvider, a_2<ProfileAccountRouter> rootRouterProvider, a_2<DepositsStorage> depositsStorageProvider, a_2<DepositEntity> depositProvider) {
        this.contextProvider = contextProvider;
        this.rootRouterProvider = rootRouterProvider;
        this.depositsStorageProvider = depositsStorageProvider;
        this.depositProvider = depositProvider;
    }

    public static LongateDepositViewModel_Factory create(
            a_2<Context> contextProvider, a_2<ProfileAccountRouter> rootRouterProvider, a_2<DepositsStorage> depositsStorageProvider, a_2<DepositEntity> depositProvider) {
        return new LongateDepositViewModel_Factory(contextProvider, rootRouterProvider, depositsStorageProvider, depositProvider);
    }

    /**
     * Takes its arguments in the constructor's order: context, router, storage, deposit.
     */
    public static LongateDepositViewModel newInstance(Context context, ProfileAccountRouter rootRouter, DepositsStorage depositsStorage, DepositEntity deposit) {
        return new LongateDepositViewModel(context, rootRouter, depositsStorage, deposit);
    }

    @Override
    public LongateDepositViewModel get() {
        // Provider order must match the newInstance parameters. Swapping two providers of the same
        // type would still compile.
        return newInstance(contextProvider.get(), rootRouterProvider.get(), depositsStorageProvider.get(), depositProvider.get());
    }
}
