/*
 * Unpacks the withdraw screen's fragment arguments into one WithdrawDepositViewModelData: the
 * company parcelable, the deposit list and the preselected deposit, each read under its own key.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import ui.deposit_withdraw.WithdrawDepositFragment;

public class WithdrawDepositDataReader {
    WithdrawDepositViewModelData fromArguments(WithdrawDepositFragment fragment) {
        Company company = fragment.getArguments().getParcelable(Company.TAG);
        ArrayList<DepositEntity> deposits = (ArrayList) fragment.getArguments().getSerializable(WithdrawDepositFragment.KEY_LIST);
        // A missing deposit entry gives null, which the view model constructor treats as no
        // preselected deposit.
        DepositEntity deposit = (DepositEntity) fragment.getArguments().getSerializable(WithdrawDepositFragment.KEY_DEPOSIT);
        return new WithdrawDepositViewModelData(company, deposits, deposit);
    }
}
