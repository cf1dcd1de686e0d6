/*
 * Reads the deposit rate objects stored in a DepositNewFragment's arguments Bundle so they can be
 * injected elsewhere. Both methods throw IllegalArgumentException at once when the fragment has no
 * arguments.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.os.Bundle;

import deposit4.DepositNewFragment;

import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;

public class DepositArgumentsModule {

    DepositRateEntity provideDepositRate(DepositNewFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if(arguments == null)
            throw new IllegalArgumentException("Arguments is null");

        // A missing key gives null here rather than an exception; ProvideDepositRateFactory turns
        // that null into an error.
        return (DepositRateEntity) arguments.getSerializable(DepositNewFragment.KEY_DEPOSIT_RATE_ENTITY);
    }

    DepositRatesEntity provideDepositRates(DepositNewFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if(arguments == null)
            throw new IllegalArgumentException("Arguments is null");

        return (DepositRatesEntity) arguments.getSerializable(DepositNewFragment.KEY_DEPOSIT_RATES_ENTITY);
    }
}
