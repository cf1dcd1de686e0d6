/*
 * Builds the refill screen's input from the fragment's argument bundle. It reads a parcelable
 * company, a serialized deposit list and a serialized preselected deposit, and packs them into one
 * RefillDepositViewModelData.
 */
package ua.renlalix.cb.ui.deposit_refill;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import deposit.refill.RefillDepositFragment;

public class RefillDepositArgumentsMapper {

    RefillDepositViewModelData fromArguments(RefillDepositFragment fragment) {
        // requireArguments throws if the fragment has no bundle, so the getArguments calls below
        // only run once a bundle is known to exist.
        Company company = fragment.requireArguments().getParcelable(Company.TAG);
        ArrayList<DepositEntity> deposits = (ArrayList<DepositEntity>) fragment.getArguments().getSerializable(RefillDepositFragment.KEY_LIST);
        DepositEntity deposit = (DepositEntity) fragment.getArguments().getSerializable(RefillDepositFragment.KEY_DEPOSIT);
        return new RefillDepositViewModelData(company, deposits, deposit);
    }
}
