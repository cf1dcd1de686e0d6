/*
 * Holds the fragment argument data for the view model: the company, the list of deposits and an
 * optional preselected deposit. The fields are set once in the constructor. The list reference is
 * returned as it is, so any change made to it is seen by every holder of that reference.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class WithdrawDepositViewModelData {
    private final Company company;
    private final ArrayList<DepositEntity> deposits;
    private final DepositEntity deposit;

    public WithdrawDepositViewModelData(Company company, ArrayList<DepositEntity> deposits, DepositEntity deposit) {
        this.company = company;
        this.deposits = deposits;
        this.deposit = deposit;
    }

    public Company getCompany() {
        return company;
    }

    public DepositEntity getDeposit() {
        return deposit;
    }

    public ArrayList<DepositEntity> getDeposits() {
        return deposits;
    }
}
