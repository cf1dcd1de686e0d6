package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.order_create.fragments.CreditCreateOrderFragment;

/**
 * Subcomponent that injects a CreditCreateOrderFragment, with its builder.
 */
public interface CreditCreateOrderSubcomponent extends oa.b_2<CreditCreateOrderFragment> {

    interface Builder extends oa.b_2.a_2<CreditCreateOrderFragment> {

    }
}
