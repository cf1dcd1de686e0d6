/*
 * Provides the deposit order to the sign screen by reading it back from the fragment's arguments.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import ua.renlalix.cb.core.entity.DepositOrderEntity;

public class DepositSignOrderModule {
    DepositOrderEntity provideDepositOrder(DepositSignOrderFragment fragment) {
        // requireArguments throws if the fragment has no arguments; a bundle without
        // ARG_DEPOSIT_ORDER yields null here.
        return (DepositOrderEntity)fragment.requireArguments().getSerializable(DepositSignOrderFragment.ARG_DEPOSIT_ORDER);
    }
}
