package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorRootFragment;

/**
 * Targets RenviNorRootFragment, the root of the credit orders screens.
 */
public interface RenviNorSubcomponent extends AndroidInjector<RenviNorRootFragment> {

    interface Factory extends AndroidInjector.Factory<RenviNorRootFragment> { }
}
