package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.order_create.fragments.CreditCreateOrderDetailsFragment;

/**
 * Subcomponent that injects a CreditCreateOrderDetailsFragment, with its builder.
 */
public interface CreditCreateOrderDetailsSubcomponent extends oa.b_2<CreditCreateOrderDetailsFragment> {

    interface Builder extends oa.b_2.a_2<CreditCreateOrderDetailsFragment> {

    }
}
