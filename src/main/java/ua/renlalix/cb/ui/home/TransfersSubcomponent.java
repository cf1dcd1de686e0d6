/*
 * Member injector for TransfersFragment; its nested Factory creates one for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import transfers.TransfersFragment;

public interface TransfersSubcomponent extends AndroidInjector<TransfersFragment> {
    interface Factory extends AndroidInjector.Factory<TransfersFragment> {

    }

}
