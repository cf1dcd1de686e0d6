/*
 * Variant of the new-deposit view model for a demo account. It keeps all inherited behaviour and
 * constructor wiring but replaces the final createDeposit step so the request data never reaches
 * storage; the user sees an error message instead.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.content.Context;

import java.util.Map;

import app.navigation2.ProfileAccountRouter;
import deposit3.DepositValidator;
import deposits.DepositSignNavigator;
import data.repository.DepositsStorage;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.utils.rest.models.Company;

public class DemoNewDepositViewModel extends NewDepositViewModel {
    public DemoNewDepositViewModel(Context context,
                                   ProfileAccountRouter profileAccountRouter,
                                   DepositSignNavigator depositsRouter,
                                   DepositValidator depositValidator,
                                   Company company,
                                   DepositRatesEntity depositRateEntity,
                                   DepositRateEntity initialPeriod,
                                   NewDepositModel newDepositModel,
                                   DepositsStorage depositsStorage,
                                   AmountFormatMapper bigDecimalMapper,
                                   DateStringMapper dateTimeMapper) {
        // Passes every dependency through unchanged in the same order, so the parent sets up the
        // form exactly as for a real account.
        super(context, profileAccountRouter, depositsRouter, depositValidator, company, depositRateEntity, initialPeriod, newDepositModel, depositsStorage, bigDecimalMapper, dateTimeMapper);
    }


    /**
     * Uses the context and router fields inherited from NewDepositViewModel to show the
     * demo-account error string.
     */
    private void showErrorMessage() {
        String message = context.getString(R.string.err_demo_account);

        router.showMessage(message);
    }

    /**
     * Whatever map the parent builds and passes here is discarded, so any flow that ends in
     * createDeposit stops at the message.
     */
    @Override
    protected void createDeposit(Map<String, String> data) {
        // overrides this method in order to prevent
        // creating deposits associated with
        // the test/demo account

        showErrorMessage();
    }
}
