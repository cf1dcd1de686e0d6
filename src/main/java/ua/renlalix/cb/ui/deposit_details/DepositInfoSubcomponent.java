package ua.renlalix.cb.ui.deposit_details;

import oa.b_2;

import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;

/**
 * Injection subcomponent for DepositInfoFragment, created through its Builder.
 */
public interface DepositInfoSubcomponent extends b_2<DepositInfoFragment> {

    interface Builder extends b_2.a_2<DepositInfoFragment> {
    }

}
