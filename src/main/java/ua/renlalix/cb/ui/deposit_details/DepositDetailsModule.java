/*
 * Builds two objects from a DepositDetailsFragment: the deposit that newInstance stored in its
 * arguments, and a pager adapter tied to its child fragment manager.
 */
package ua.renlalix.cb.ui.deposit_details;

import ua.renlalix.cb.core.entity.DepositEntity;

public class DepositDetailsModule {

    DepositEntity provideDepositEntity(DepositDetailsFragment fragment) {
        return (DepositEntity) fragment.getArguments().getSerializable(DepositEntity.TAG);
    }

    DepositPagerAdapter provideAdapter(DepositDetailsFragment fragment) {
        return new DepositPagerAdapter(fragment.getChildFragmentManager());
    }
}
