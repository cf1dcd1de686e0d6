package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.order_details.CreditOrderDetailsFragment;

/**
 * Subcomponent that injects a CreditOrderDetailsFragment, with its builder.
 */
public interface CreditOrderDetailsSubcomponent extends oa.b_2<CreditOrderDetailsFragment> {

    interface Builder extends oa.b_2.a_2<CreditOrderDetailsFragment> {

    }
}
