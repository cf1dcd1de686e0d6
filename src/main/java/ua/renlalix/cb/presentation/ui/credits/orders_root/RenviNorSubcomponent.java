package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.orders.RenviNorFragment;

/**
 * Subcomponent that injects a RenviNorFragment, with its builder.
 */
public interface RenviNorSubcomponent extends dagger.android.AndroidInjector<RenviNorFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<RenviNorFragment> {

    }
}
