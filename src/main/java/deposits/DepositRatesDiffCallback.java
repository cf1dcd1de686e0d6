/*
 * Tells DiffUtil how to match old and new deposit-rate entries for DepositRatesAdapter. Two
 * entries count as the same row when five fields match: deposit type, currency, pay-interest mode,
 * refill flag and part-withdraw flag. Contents count as unchanged only when, on top of that, the
 * entities are equal.
 */
package deposits;

import java.util.List;

import diffutil.AccountsDiffCallback;

import ua.renlalix.cb.core.entity.DepositRatesEntity;

public class DepositRatesDiffCallback extends AccountsDiffCallback<DepositRatesEntity> {

    public DepositRatesDiffCallback(List<DepositRatesEntity> oldList, List<DepositRatesEntity> newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsTheSame(DepositRatesEntity oldItem, DepositRatesEntity newItem) {
        // Two deposits with the same type, currency, payout and both flags count as one row, even
        // if their minimum amount or rates differ, so such a change is a rebind in place rather
        // than a removal and insertion.
        return (oldItem.getDepositTypeEntity() == newItem.getDepositTypeEntity()
                && oldItem.getCurrencyEntity() == newItem.getCurrencyEntity()
                && oldItem.getPayInterest() == newItem.getPayInterest()
                && oldItem.isRefillAvailable() == newItem.isRefillAvailable()
                && oldItem.isPartWithdrawAvailable() == newItem.isPartWithdrawAvailable());
    }

    @Override
    public boolean areContentsTheSame(DepositRatesEntity oldItem, DepositRatesEntity newItem) {
        // Repeats the five field checks, then calls equals. For example, if only the minimum
        // amount differs, the row is kept and rebound rather than moved or reinserted, assuming
        // equals compares that field.
        return oldItem.getDepositTypeEntity() == newItem.getDepositTypeEntity()
                && oldItem.getCurrencyEntity() == newItem.getCurrencyEntity()
                && oldItem.getPayInterest() == newItem.getPayInterest()
                && oldItem.isRefillAvailable() == newItem.isRefillAvailable()
                && oldItem.isPartWithdrawAvailable() == newItem.isPartWithdrawAvailable()
                && oldItem.equals(newItem);
    }
}
