package ua.renlalix.cb.presentation.ui.credits.orders_root;

import app.creditorder2.CreditOrderFieldDialog;

/**
 * Subcomponent that injects a CreditOrderFieldDialog, with its builder.
 */
public interface CreditRootSubcomponent extends oa.b_2<CreditOrderFieldDialog> {

    interface Builder extends oa.b_2.a_2<CreditOrderFieldDialog> {

    }
}
