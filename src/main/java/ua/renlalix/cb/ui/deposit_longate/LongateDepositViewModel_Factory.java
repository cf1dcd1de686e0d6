/*
 * Dagger factory that builds LongateDepositViewModel from four providers: the Android context, the
 * ProfileAccountRouter, the DepositsStorage and the DepositEntity to be extended. get pulls one
 * value from each provider and hands them, in constructor order, to newInstance.
 */
package ua.renlalix.cb.ui.deposit_longate;

import android.content.Context;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.DepositEntity;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

public final class LongateDepositViewModel_Factory implements Factory<LongateDepositViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<ProfileAccountRouter> rootRouterProvider;

    private final Provider<DepositsStorage> depositsStorageProvider;

    private final Provider<DepositEntity> depositProvider;

    public LongateDepositViewModel_Factory(Provider<Context> contextProvider, Provider<ProfileAccountRouter> rootRouterProvider, Provider<DepositsStorage> depositsStorageProvider, Provider<DepositEntity> depositProvider) {
        this.contextProvider = contextProvider;
        this.rootRouterProvider = rootRouterProvider;
        this.depositsStorageProvider = depositsStorageProvider;
        this.depositProvider = depositProvider;
    }

    /**
     * Static equivalent of the constructor, letting a component obtain the factory without calling
     * new.
     */
    public static LongateDepositViewModel_Factory create(
            Provider<Context> contextProvider, Provider<ProfileAccountRouter> rootRouterProvider, Provider<DepositsStorage> depositsStorageProvider, Provider<DepositEntity> depositProvider) {
        return new LongateDepositViewModel_Factory(contextProvider, rootRouterProvider, depositsStorageProvider, depositProvider);
    }

    /**
     * Builds the view model directly from ready values, bypassing the providers.
     */
    public static LongateDepositViewModel newInstance(Context context, ProfileAccountRouter rootRouter, DepositsStorage depositsStorage, DepositEntity deposit) {
        return new LongateDepositViewModel(context, rootRouter, depositsStorage, deposit);
    }

    /**
     * Queries every provider again on each call and constructs a new view model, so nothing is
     * cached here.
     */
    @Override
    public LongateDepositViewModel get() {
        return newInstance(contextProvider.get(), rootRouterProvider.get(), depositsStorageProvider.get(), depositProvider.get());
    }
}
