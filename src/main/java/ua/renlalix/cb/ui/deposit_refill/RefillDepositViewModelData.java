/*
 * Holds the fragment arguments the view model needs: the company, the deposits to choose from, and
 * an optional preselected deposit. The view model checks that deposit for null before applying it.
 */
package ua.renlalix.cb.ui.deposit_refill;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class RefillDepositViewModelData {

    private final ArrayList<DepositEntity> deposits;
    private final DepositEntity deposit;
    private Company company;

    public RefillDepositViewModelData(Company company, ArrayList<DepositEntity> deposits, DepositEntity deposit) {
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
