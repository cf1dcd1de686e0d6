/*
 * Dagger Android injector whose target is CreditOrderFieldDialog, created through the nested
 * Builder factory.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import app.creditorder2.CreditOrderFieldDialog;

public interface CreditRootSubcomponent extends dagger.android.AndroidInjector<CreditOrderFieldDialog> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CreditOrderFieldDialog> {

    }
}
