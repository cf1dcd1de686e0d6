package ua.renlalix.cb.ui.deposit_details;

import oa.b_2;

import ua.renlalix.cb.ui.deposit_details.statements.DepositStatementsFragment;

/**
 * Injection subcomponent for DepositStatementsFragment, created through its Builder.
 */
public interface StatementsSubcomponent extends b_2<DepositStatementsFragment> {

    interface Builder extends b_2.a_2<DepositStatementsFragment> {

    }

}
