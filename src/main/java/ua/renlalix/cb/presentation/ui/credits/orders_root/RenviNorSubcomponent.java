package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.orders.RenviNorFragment;

/**
 * Subcomponent that injects a RenviNorFragment, with its builder.
 */
public interface RenviNorSubcomponent extends oa.b_2<RenviNorFragment> {

    interface Builder extends oa.b_2.a_2<RenviNorFragment> {

    }
}
