/*
 * Dagger factory that builds DemoNewDepositViewModel from eleven providers, one per constructor
 * argument. It holds each provider, and on every get call asks each one for a value and passes
 * them, in constructor order, to newInstance. The order matters because several arguments share
 * types with similar names: depositRatesEntityProvider feeds the constructor's depositRateEntity
 * parameter, and depositRateEntityProvider feeds initialPeriod. Swapping providers of the same
 * type would compile but build the view model from the wrong values.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.content.Context;

import app.navigation2.ProfileAccountRouter;
import deposit3.DepositValidator;
import deposits.DepositSignNavigator;
import data.repository.DepositsStorage;
import dagger.internal.Factory;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.utils.rest.models.Company;
import javax.inject.Provider;

public final class DemoNewDepositViewModel_Factory implements Factory<DemoNewDepositViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<ProfileAccountRouter> routerProvider;

    private final Provider<DepositSignNavigator> depositsRouterProvider;

    private final Provider<DepositValidator> validatorProvider;

    private final Provider<Company> companyProvider;

    private final Provider<DepositRatesEntity> depositRatesEntityProvider;

    /**
     * Supplies the DepositRateEntity that the constructor receives as initialPeriod, not the rates
     * bundle.
     */
    private final Provider<DepositRateEntity> depositRateEntityProvider;

    /**
     * Supplies the NewDepositModel handed to the view model as its form state.
     */
    private final Provider<NewDepositModel> modelProvider;

    private final Provider<DepositsStorage> depositsStorageProvider;

    private final Provider<AmountFormatMapper> bigDecimalMapperProvider;

    private final Provider<DateStringMapper> dateTimeMapperProvider;

    /**
     * Stores the providers only; no provider is queried until get is called.
     */
    public DemoNewDepositViewModel_Factory(Provider<Context> contextProvider, Provider<ProfileAccountRouter> routerProvider, Provider<DepositSignNavigator> depositsRouterProvider, Provider<DepositValidator> validatorProvider, Provider<Company> companyProvider, Provider<DepositRatesEntity> depositRatesEntityProvider, Provider<DepositRateEntity> depositRateEntityProvider, Provider<NewDepositModel> modelProvider, Provider<DepositsStorage> depositsStorageProvider, Provider<AmountFormatMapper> bigDecimalMapperProvider, Provider<DateStringMapper> dateTimeMapperProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.depositsRouterProvider = depositsRouterProvider;
        this.validatorProvider = validatorProvider;
        this.companyProvider = companyProvider;
        this.depositRatesEntityProvider = depositRatesEntityProvider;
        this.depositRateEntityProvider = depositRateEntityProvider;
        this.modelProvider = modelProvider;
        this.depositsStorageProvider = depositsStorageProvider;
        this.bigDecimalMapperProvider = bigDecimalMapperProvider;
        this.dateTimeMapperProvider = dateTimeMapperProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same eleven providers in the same order.
     */
    public static DemoNewDepositViewModel_Factory create(
            Provider<Context> contextProvider, Provider<ProfileAccountRouter> routerProvider, Provider<DepositSignNavigator> depositsRouterProvider, Provider<DepositValidator> validatorProvider, Provider<Company> companyProvider, Provider<DepositRatesEntity> depositRatesEntityProvider, Provider<DepositRateEntity> depositRateEntityProvider, Provider<NewDepositModel> modelProvider, Provider<DepositsStorage> depositsStorageProvider, Provider<AmountFormatMapper> bigDecimalMapperProvider, Provider<DateStringMapper> dateTimeMapperProvider) {
        return new DemoNewDepositViewModel_Factory(contextProvider, routerProvider, depositsRouterProvider, validatorProvider, companyProvider, depositRatesEntityProvider, depositRateEntityProvider, modelProvider, depositsStorageProvider, bigDecimalMapperProvider, dateTimeMapperProvider);
    }

    /**
     * Builds the view model directly from already resolved values, bypassing the providers; the
     * argument order mirrors the DemoNewDepositViewModel constructor.
     */
    public static DemoNewDepositViewModel newInstance(Context context, ProfileAccountRouter profileAccountRouter, DepositSignNavigator depositsRouter, DepositValidator depositValidator, Company company, DepositRatesEntity depositRateEntity, DepositRateEntity initialPeriod, NewDepositModel newDepositModel, DepositsStorage depositsStorage, AmountFormatMapper bigDecimalMapper, DateStringMapper dateTimeMapper) {
        return new DemoNewDepositViewModel(context, profileAccountRouter, depositsRouter, depositValidator, company, depositRateEntity, initialPeriod, newDepositModel, depositsStorage, bigDecimalMapper, dateTimeMapper);
    }

    /**
     * Asks every provider again and constructs a fresh view model on each call, so whether
     * dependencies are shared depends on the providers' own scoping, not on this factory.
     */
    @Override
    public DemoNewDepositViewModel get() {
        return newInstance(contextProvider.get(), routerProvider.get(), depositsRouterProvider.get(), validatorProvider.get(), companyProvider.get(), depositRatesEntityProvider.get(), depositRateEntityProvider.get(), modelProvider.get(), depositsStorageProvider.get(), bigDecimalMapperProvider.get(), dateTimeMapperProvider.get());
    }
}
