/*
 * Member injector for P24AuthConfirmFragment; its nested Factory creates it for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ui.p24confirm.P24AuthConfirmFragment;

public interface P24AuthConfirmSubcomponent extends AndroidInjector<P24AuthConfirmFragment> {
    interface Factory extends AndroidInjector.Factory<P24AuthConfirmFragment> {}
}
